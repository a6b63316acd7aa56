/*
 * Shows one user's comments and replies as a list of rows, each inflated from the same item
 * layout. The RecyclerView base class asks for a layout and a holder, then hands each row's data
 * object to the holder's bindData. bindComment fills the row from that object and from the single
 * shared userInfo, shows up to three picture thumbnails plus a "+N" count, and picks one of two
 * layouts by comment type. A tap on a thumbnail opens the full picture list in ImagePagerActivity
 * at the tapped index. It uses the Context passed in for size conversion and for starting that
 * activity.
 */
package com.rendatra.novel.ui.user.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.PersonalData;
import com.x.service.entity.user.HeUserInfo;

import java.util.ArrayList;
import java.util.List;

public class HeCommentAdapter extends BaseRecyclerAdapter {
    /**
     * Author shown on every row: its head image and nick name are used for all items, and if it is
     * null bindComment leaves each row's views as they were.
     */
    HeUserInfo userInfo;
    /**
     * Kept for the dp conversion in each holder's constructor and for starting the picture pager
     * from click listeners.
     */
    Context context2;
    public HeCommentAdapter(RecyclerView recyclerView, List<PersonalData.HeComment> data, HeUserInfo userInfo, Context context) {
        super(recyclerView, data);
        this.userInfo=userInfo;
        context2=context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_he_comment;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Always 0, so every row uses one view type and getItemLayoutId can ignore its argument.
     */
    @Override
    protected int getItemType(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts the data list directly and falls back to the base class only when there is no
        // list.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    /**
     * Indexes data with position rather than rawPosition; isSettling is not used, so rows bind the
     * same way during scrolling.
     */
    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition,boolean isSettling) {
        holder.bindData(getData().get(position));
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;
        @BindView(R.id.ivHotComment)
        ImageView ivHotComment;
        @BindView(R.id.rlOneReply)
        RelativeLayout rlOneReply;
        @BindView(R.id.rlReplyTwo)
        RelativeLayout rlReplyTwo;
        @BindView(R.id.tvBookName)
        TextView tvBookName;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvTwoReply)
        TextView tvTwoReply;
        @BindView(R.id.tvBookNameTwo)
        TextView tvBookNameTwo;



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


        /**
         * Side length in pixels of each square thumbnail slot, computed once per holder.
         */
        int imageSize=0;


        public ViewHolder(View view) {
            super(view);
            // Three thumbnails share the screen width minus 110 dp; for example, if dpToPixels
            // returns 330 on a 1080-px-wide screen, each side is (1080 - 330) / 3 = 250 px.
            imageSize=(ScreenUtils.getScreenWidth()- DensityUtils.dpToPixels(context2, 110.0F))/3;
            // Sizes the first two image views and the third slot's container; these calls use the
            // bound views, so they expect them to be assigned once super(view) returns.
            NotchUtil.setViewSize(ivCommImg1, imageSize,imageSize);
            NotchUtil.setViewSize(ivCommImg2, imageSize,imageSize);
            NotchUtil.setViewSize(rlPic3, imageSize,imageSize);
        }


        @Override
        public void bindData(Object object) {
            // Cast fails with ClassCastException unless the adapter's data holds
            // PersonalData.HeComment items, as the constructor's list type requires.
            PersonalData.HeComment hecommentInfo= (PersonalData.HeComment) object;
            bindComment(hecommentInfo);
        }

        public void bindComment(PersonalData.HeComment hecommentInfo){
            // All row updates sit inside this check, so with no userInfo nothing is refreshed and
            // a reused holder keeps the previous row's content.
            if(userInfo!=null){
                // Loads the user's head image cropped to a circle, with a default head drawable
                // while loading and a cross-fade when it arrives.
                Glide.with(ivHead.getContext())
                        .load(userInfo.head_url)
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivHead);
                tvAuther.setText(userInfo.nick_name);
                tvTime.setText(TimeUtils.formatRelativeTime(hecommentInfo.create_time));
                // Compares against the string "1", so a null essence_status simply hides the
                // marker.
                if("1".equals(hecommentInfo.essence_status)) {
                    ivHotComment.setVisibility(View.VISIBLE);
                }else{
                    ivHotComment.setVisibility(View.GONE);
                }
                // Each branch sets the visibility of every slot it touches because holders are
                // reused, and a row with fewer pictures must hide slots a previous row showed.
                if(hecommentInfo.comment_picture!=null){
                    List pictureList=hecommentInfo.comment_picture;
                    // An empty list and a null list both hide the whole picture strip.
                    if(pictureList.size()==0){
                        llPicShow.setVisibility(View.GONE);
                    }else{
                        // With one or two pictures the third slot is hidden, so its shadow and
                        // "+N" label need no update.
                        if(pictureList.size()==1){
                            loadImage(ivCommImg1,(String) pictureList.get(0));
                            setGifVisibility(ivGif1,(String) pictureList.get(0));
                            llPicShow.setVisibility(View.VISIBLE);
                            ivCommImg1.setVisibility(View.VISIBLE);
                            ivCommImg2.setVisibility(View.GONE);
                            rlPic3.setVisibility(View.GONE);
                            setImageClickListener(ivCommImg1,pictureList,0);
                        }else if(pictureList.size()==2){
                            loadImage(ivCommImg1,(String) pictureList.get(0));
                            loadImage(ivCommImg2,(String) pictureList.get(1));
                            setGifVisibility(ivGif1,(String) pictureList.get(0));
                            setGifVisibility(ivGif2,(String) pictureList.get(1));
                            llPicShow.setVisibility(View.VISIBLE);
                            ivCommImg1.setVisibility(View.VISIBLE);
                            ivCommImg2.setVisibility(View.VISIBLE);
                            rlPic3.setVisibility(View.GONE);
                            setImageClickListener(ivCommImg1,pictureList,0);
                            setImageClickListener(ivCommImg2,pictureList,1);
                        }else if(pictureList.size()==3){
                            // Exactly three pictures fill all slots, and the shadow and count
                            // label are hidden since nothing is left over.
                            ivCommImg1.setVisibility(View.VISIBLE);
                            ivCommImg2.setVisibility(View.VISIBLE);
                            llPicShow.setVisibility(View.VISIBLE);
                            rlPic3.setVisibility(View.VISIBLE);
                            loadImage(ivCommImg1,(String) pictureList.get(0));
                            loadImage(ivCommImg2,(String) pictureList.get(1));
                            setGifVisibility(ivGif1,(String) pictureList.get(0));
                            setGifVisibility(ivGif2,(String) pictureList.get(1));
                            setGifVisibility(ivGif3,(String) pictureList.get(2));
                            loadImage(ivCommImg3,(String) pictureList.get(2));
                            ivShadow.setVisibility(View.GONE);
                            tvPicMore.setVisibility(View.GONE);
                            setImageClickListener(ivCommImg1,pictureList,0);
                            setImageClickListener(ivCommImg2,pictureList,1);
                            setImageClickListener(ivCommImg3,pictureList,2);
                        }else{
                            // More than three pictures show only the first three, with the shadow
                            // and a count over the third slot; the pager opened on click still
                            // gets the whole list.
                            llPicShow.setVisibility(View.VISIBLE);
                            ivCommImg1.setVisibility(View.VISIBLE);
                            ivCommImg2.setVisibility(View.VISIBLE);
                            rlPic3.setVisibility(View.VISIBLE);
                            ivShadow.setVisibility(View.VISIBLE);
                            tvPicMore.setVisibility(View.VISIBLE);
                            setGifVisibility(ivGif1,(String) pictureList.get(0));
                            setGifVisibility(ivGif2,(String) pictureList.get(1));
                            setGifVisibility(ivGif3,(String) pictureList.get(2));
                            loadImage(ivCommImg1,(String) pictureList.get(0));
                            loadImage(ivCommImg2,(String) pictureList.get(1));
                            loadImage(ivCommImg3,(String) pictureList.get(2));
                            // Number of pictures not shown; for example, five pictures give "+2".
                            tvPicMore.setText("+"+(pictureList.size()-3));
                            setImageClickListener(ivCommImg1,pictureList,0);
                            setImageClickListener(ivCommImg2,pictureList,1);
                            setImageClickListener(ivCommImg3,pictureList,2);
                        }
                    }
                }else{
                    llPicShow.setVisibility(View.GONE);
                }
                // Type 1 uses the single-comment layout with book name, reply count and like
                // count; any other type uses the reply layout, where the main text is the reply
                // and the original comment is quoted below.
                if(hecommentInfo.type==1){
                    rlOneReply.setVisibility(View.VISIBLE);
                    rlReplyTwo.setVisibility(View.GONE);
                    tvBookName.setText("《"+hecommentInfo.book_name+"》");
                    tvComment.setText(hecommentInfo.reply_count);
                    tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(hecommentInfo.like_count)));
                    // Hides the content view for an empty string but still sets the text, so the
                    // view never holds stale text from a reused row.
                    if(hecommentInfo.content.equals("")){
                        tvCommmentContent.setVisibility(View.GONE);
                    }else{
                        tvCommmentContent.setVisibility(View.VISIBLE);
                    }
                    tvCommmentContent.setText(hecommentInfo.content);
                }else{
                    rlOneReply.setVisibility(View.GONE);
                    rlReplyTwo.setVisibility(View.VISIBLE);
                    if(hecommentInfo.reply_content.equals("")){
                        tvCommmentContent.setVisibility(View.GONE);
                    }else{
                        tvCommmentContent.setVisibility(View.VISIBLE);
                    }
                    tvCommmentContent.setText(hecommentInfo.reply_content);
                    // Marks the quoted comment with a picture label when it has at least one
                    // picture, since the thumbnails appear above it.
                    if(hecommentInfo.comment_picture!=null&&hecommentInfo.comment_picture.size()!=0){
                        tvTwoReply.setText(hecommentInfo.content+" [图片]");
                    }else {
                        tvTwoReply.setText(hecommentInfo.content);
                    }
                    tvBookNameTwo.setText("《"+hecommentInfo.book_name+"》");
                }
            }
        }

    }
    /**
     * Each thumbnail is loaded through CornerTransform, built with the view's context and 3, and
     * shown in the given view.
     */
    private void loadImage(ImageView imageview, String url) {
        RequestOptions requestOptions = new RequestOptions().transform(new CornerTransform(imageview.getContext(), 3));
        Glide.with(imageview.getContext()).load(url).apply(requestOptions).into(imageview);
    }
    /**
     * The listener captures the list and index, so a tap shows that same list even if the holder
     * is later rebound, until the next bind replaces the listener.
     */
    private void setImageClickListener(View view, List<String> pictureList, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the list to be an ArrayList at runtime; each tap builds a new
                // config that opens at the tapped index, allows download to the "pictureviewer"
                // path, and uses the default picture background as placeholder.
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData((ArrayList)pictureList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.default_pic_bg)
                        .build();
                // Starts from the adapter's stored Context rather than the tapped view's.
                ImagePagerActivity.start(context2,config);
            }
        });
    }
    /**
     * 名称:     setGifVisibility
     * 功能:  根据图片url，判断是否是gif，来设置gif图标是否显示
     */
    public void setGifVisibility(ImageView imageView, String url) {
        // Looks only at the last three characters of the url, so the url must have at least three
        // characters, and a query string or other trailing text changes the result.
        String lastString=url.substring(url.length()-3,url.length());
        // The comparison is case-sensitive: "a/b.gif" shows the marker but "a/b.GIF" hides it.
        if(lastString.equals("gif")){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
