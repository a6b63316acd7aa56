/*
 * Shows a list of picture URLs in a RecyclerView, one image per item. Each holder loads its url
 * through Glide with a CornerTransform and shows a gif marker when the url ends in "gif". Tapping
 * an image opens ImagePagerActivity with the whole url list, starting at the tapped position. The
 * list given to the constructor is kept as pictures for the pager, and the same reference also
 * goes to the base adapter as item data.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends BaseRecyclerAdapter {

    Context context;
    List<String> pictures;

    public CommentPicAdapter(RecyclerView view, List<String> list, Context context) {
        super(view, list);

        this.context = context;
        pictures = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_imageview;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Falls back to the base count when no data list is set.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int position, int rawPosition, boolean isSettling) {

        // The adapter position goes in as the holder's pos, and the pager later uses it as its
        // starting page.
        baseViewHolder.onBind(getData().get(position), position);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.ivGif)
        ImageView ivGif;
        int count = 0;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data) {
            bindPath((String) data);
        }

        @Override
        public void onBind(Object data,int pos) {
            bindImage((String) data, pos);
        }

        /**
         * Runs on every bind, so a recycled holder gets its image, click target and gif marker
         * replaced for the new url.
         */
        public void bindImage(String url,int pic_count) {

            loadImage(ivPic, url);
            bindPreviewClick(ivPic, pictures, pic_count);

            // GIF marker is shown when the url ends with "gif"
            if(url.substring(url.length() - 3, url.length()).equals("gif")){
                ivGif.setVisibility(View.VISIBLE);
            }else{
                ivGif.setVisibility(View.GONE);
            }

        }

        public void bindPath(String path) {

        }
    }

    /**
     * Glide is started from the target view's own context, and the corner transform is applied
     * before the image is set.
     */
    private void loadImage(ImageView target, String url) {
        Glide.with(target.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CornerTransform(target.getContext(), 3)))
                .into(target);
    }

    private void bindPreviewClick(View target, List<String> listData, int position) {
        // The listener captures the list and position from this bind, and binding again replaces
        // it.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData((ArrayList<String>) listData)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.default_pic_bg)
                        .build();
                // Starts the pager from the adapter's stored context rather than the clicked
                // view's.
                ImagePagerActivity.start(context, config);
            }
        });
    }
}
