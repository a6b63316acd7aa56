/*
 * Shows a list of picture entries in a RecyclerView. Each row is one image view sized from the
 * screen width, and it loads the entry's pic_normal URL through Glide with rounded corners. A tap
 * is reported to an optional OnItemClickListener with the position and the entry. The list is kept
 * by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.rendatra.novel.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.user.PicBean;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PicBean.PicBeanData> pics;
    private OnItemClickListener listener;

    public PicAdapter(Context context, List<PicBean.PicBeanData> pics) {
        this.context = context;
        this.pics = pics;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView adds the row itself; viewType is
     * ignored, so every row uses the same layout.
     */
    public PicViewHolder createPicHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PicViewHolder.
        bindPic((PicViewHolder) holder, position);
    }

    public void bindPic(PicViewHolder holder, final int position) {
        // A null or empty list leaves the holder untouched.
        if (pics == null || pics.isEmpty()) return;

        Log.i("user0000", "数据加载     " + position);
        String pic_normal = pics.get(position).pic_normal;
        // An empty or null URL clears the view through Glide, so a recycled holder does not keep
        // the previous row's picture.
        if (!TextUtils.isEmpty(pic_normal)) Glide.with(context)
                .load(pic_normal)
                .apply(new RequestOptions()
                        .transform(new CornerTransform(context, 10)))
                .into(holder.imageView);
        else Glide.with(context).clear(holder.imageView);
        // The listener is read at click time, so setting it after binding still takes effect; the
        // position is the one captured at bind time, and any exception from the listener or the
        // list lookup is printed and swallowed.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                if (listener != null) {
                    try {
                        listener.onItemClick(itemView, position, pics.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return pics != null ? pics.size() : 0;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        PicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivAdPic);
            // Picture height is 0.232 of its width.
            NotchUtil.setViewSize(imageView, (int) (getImageWidth()), (int) (getImageWidth() * 0.232));
        }

        /**
         * Screen width less 10dp on each side; for example, a 1080px screen at 3x density gives
         * 1080 - 2*30 = 1020px wide, and 1020 * 0.232 = 236.64 is cast down to 236px tall.
         */
        private float getImageWidth() {
            return ScreenUtils.getScreenWidth() - 2.0F * ScreenUtils.dpToPx(10.0F);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, PicBean.PicBeanData data);
    }
}
