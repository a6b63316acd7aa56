/*
 * Lists a user's topic posts in a RecyclerView, with one item_he_topic row per
 * PersonalData.HeTopConver entry. Every row shows the same avatar, nickname and VIP badge, taken
 * from the HeUserInfo passed to the constructor, while the time, text, topic name and pictures
 * come from each entry. bindItemViewHolder hands the entry at a position to ViewHolder.bindData,
 * which fills the row. Up to three thumbnails are shown, with a "+n" badge for the rest, and
 * tapping one opens ImagePagerActivity on the full picture list at that index.
 */
package com.rendatra.novel.ui.user.personal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.PersonalData;
import com.x.service.entity.user.HeUserInfo;

import java.util.ArrayList;
import java.util.List;

public class HeTopicAdapter extends BaseRecyclerAdapter {

    /**
     * Used to load the topic icon drawable and to start the image pager.
     */
    Context context;
    /**
     * Author data shared by every row; bindTopic reads vip_status, head_url and nick_name from it.
     */
    HeUserInfo userInfo;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_he_topic;
    }

    public HeTopicAdapter(Context context, RecyclerView recyclerView, List<PersonalData.HeTopConver> data, HeUserInfo userInfo) {
        super(recyclerView, data);
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Only one row type is used, so every position maps to view type 0 and the item_he_topic
     * layout.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor when there is one, and falls back to the base
        // class count when getData returns null.
        if (getData() != null) {
            return getData().size();
        } else {
            return super.getItemCount();
        }

    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, int rawPosition, boolean isSettling) {
        // position indexes the data list directly; rawPosition and isSettling are not used here.
        viewHolder.bindData(getData().get(position));
    }

    /**
     * An inner class rather than a static one, so it can read userInfo, context and the adapter's
     * image helpers.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.ivVip)
        ImageView ivVip;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTopicContent)
        TextView tvTopicContent;
        @BindView(R.id.tvTopicName)
        TextView tvTopicName;


        @BindView(R.id.llPicShow)
        LinearLayout llPicShow;
        @BindView(R.id.ivGif1)
        ImageView ivGif1;
        @BindView(R.id.ivGif2)
        ImageView ivGif2;
        @BindView(R.id.ivGif3)
        ImageView ivGif3;
        @BindView(R.id.ivCommImg1)
        ImageView ivCommImg1;
        @BindView(R.id.ivCommImg2)
        ImageView ivCommImg2;
        @BindView(R.id.rlPic3)
        RelativeLayout rlPic3;
        @BindView(R.id.ivCommImg3)
        ImageView ivCommImg3;
        @BindView(R.id.ivShadow)
        ImageView ivShadow;
        @BindView(R.id.tvPicMore)
        TextView tvPicMore;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(Object data) {
            PersonalData.HeTopConver myHostConver = (PersonalData.HeTopConver) data;
            bindTopic(myHostConver);
        }

        public void bindTopic(PersonalData.HeTopConver myHostConver) {
            // Only vip_status 1 shows the badge; any other value hides it.
            if (userInfo.vip_status == 1) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // Loads the avatar cropped to a circle, showing default_head_icon until the image
            // arrives.
            com.bumptech.glide.Glide.with(ivHead.getContext()).load(userInfo.head_url)
                    .apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(ivHead);

            // A null or empty picture list hides the whole picture strip.
            if (myHostConver.topic_picture != null) {
                List<String> urlImages = myHostConver.topic_picture;
                if (urlImages.size() == 0) {
                    llPicShow.setVisibility(View.GONE);
                } else if (urlImages.size() == 1) {
                    loadImage(ivCommImg1, urlImages.get(0));
                    setGifVisibility(ivGif1, urlImages.get(0));
                    llPicShow.setVisibility(View.VISIBLE);
                    // Visibility is set explicitly because a recycled holder keeps the state of
                    // the row it last showed.
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.GONE);
                    rlPic3.setVisibility(View.GONE);
                    setPictureClickListener(ivCommImg1, urlImages, 0);
                } else if (urlImages.size() == 2) {
                    loadImage(ivCommImg1, urlImages.get(0));
                    loadImage(ivCommImg2, urlImages.get(1));
                    setGifVisibility(ivGif1, urlImages.get(0));
                    setGifVisibility(ivGif2, urlImages.get(1));
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.GONE);
                    setPictureClickListener(ivCommImg1, urlImages, 0);
                    setPictureClickListener(ivCommImg2, urlImages, 1);
                } else if (urlImages.size() == 3) {
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    llPicShow.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    loadImage(ivCommImg1, urlImages.get(0));
                    loadImage(ivCommImg2, urlImages.get(1));
                    loadImage(ivCommImg3, urlImages.get(2));
                    setGifVisibility(ivGif1, urlImages.get(0));
                    setGifVisibility(ivGif2, urlImages.get(1));
                    setGifVisibility(ivGif3, urlImages.get(2));
                    ivShadow.setVisibility(View.GONE);
                    tvPicMore.setVisibility(View.GONE);
                    setPictureClickListener(ivCommImg1, urlImages, 0);
                    setPictureClickListener(ivCommImg2, urlImages, 1);
                    setPictureClickListener(ivCommImg3, urlImages, 2);
                } else {
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    ivShadow.setVisibility(View.VISIBLE);
                    tvPicMore.setVisibility(View.VISIBLE);
                    setGifVisibility(ivGif1, urlImages.get(0));
                    setGifVisibility(ivGif2, urlImages.get(1));
                    setGifVisibility(ivGif3, urlImages.get(2));
                    loadImage(ivCommImg1, urlImages.get(0));
                    loadImage(ivCommImg2, urlImages.get(1));
                    loadImage(ivCommImg3, urlImages.get(2));
                    tvPicMore.setText("+" + (urlImages.size() - 3));
                    setPictureClickListener(ivCommImg1, urlImages, 0);
                    setPictureClickListener(ivCommImg2, urlImages, 1);
                    setPictureClickListener(ivCommImg3, urlImages, 2);
                }
            } else {
                llPicShow.setVisibility(View.GONE);
            }

            tvAuther.setText(userInfo.nick_name);
            tvTime.setText(TimeUtils.formatRelativeTime(myHostConver.create_time));
            // An empty content string hides the text view, and the text is also cleared so that a
            // recycled row shows nothing stale.
            if (myHostConver.content.equals("")) {
                tvTopicContent.setVisibility(View.GONE);
                tvTopicContent.setText("");
            } else {
                tvTopicContent.setVisibility(View.VISIBLE);
                tvTopicContent.setText(myHostConver.content);
            }

            String topicName = myHostConver.topic_name;
            // A null or empty topic name clears the view, so a recycled row shows no old name.
            if (!TextUtils.isEmpty(topicName)) {
                SpannableString ss = new SpannableString(myHostConver.topic_name);
                //得到drawable对象，即图片
                Drawable drawable = HeTopicAdapter.this.context.getResources().getDrawable(R.drawable.topic_img);
                // An ImageSpan needs bounds on its drawable to take up space; here they come from
                // the drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //用这个drawable对象代替第一个字符
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                //包括0但是不包括1即：[0,1)
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTopicName.setText(ss);
            } else {
                tvTopicName.setText("");
            }
        }
    }

    //根据地址后缀判断是否显示gif标记
    public void setGifVisibility(ImageView imageView, String imageUrl) {
        // Takes the last three characters, so "a/b.gif" gives "gif"; the check is case-sensitive,
        // so "GIF" hides the marker.
        String end = imageUrl.substring(imageUrl.length() - 3, imageUrl.length());
        if (end.equals("gif")) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    private void loadImage(ImageView img, String url) {

        // Thumbnails use CornerTransform and, unlike the avatar, have no placeholder or
        // cross-fade.
        com.bumptech.glide.Glide.with(img.getContext()).load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CornerTransform(img.getContext(), 3))).into(img);
    }

    /**
     * The listener captures the list and index at bind time, and rebinding a recycled view
     * replaces it with the new row's values.
     */
    private void setPictureClickListener(View view, final List<String> listData, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole picture list goes to the pager, not only the thumbnails shown, with
                // the tapped index as the start.
                ImagePagerConfig imageConfig = new ImagePagerConfig.Builder().setListData((ArrayList<String>) listData).setPosition(position).setDownloadPath("pictureviewer").needDownload(true).setPlacrHolder(R.drawable.default_pic_bg).build();
                // The pager is started from the adapter's context rather than from the tapped
                // view's.
                ImagePagerActivity.start(context, imageConfig);
            }
        });
    }
}
