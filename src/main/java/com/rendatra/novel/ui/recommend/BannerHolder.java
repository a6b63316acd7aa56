/*
 * Shows a recommendation section's banners in a BannerLayout and opens the target of a tapped
 * banner. bind runs the base binding, installs a click listener on the adapter, then attaches the
 * adapter to the layout. The listener ignores the clicked view and data, and looks up the banner
 * by position in the bound type's banners list at click time.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.RecommendTypeList;

public class BannerHolder extends RecommendTypeHolder {

    @BindView(R.id.recycler)
    BannerLayout recycler;
    BannerAdapter adapter;

    @Override
    public void bindData(Object source) {
        bind((RecommendTypeList.RecommendType) source);
    }

    @Override
    public void bind(RecommendTypeList.RecommendType type) {
        super.bind(type);
        adapter.setClickListener(new BannerAdapter.BannerClickListener() {
            @Override
            public void onItemClick(View itemView, int position, HomeBookCity.BookConfig data) {
                onBannerClick(position);
            }

            public void onBannerClick(int position) {
                // Type "1" opens the book detail screen for book_id, type "2" opens
                // WebViewActionActivity with link_url, and any other type does nothing.
                if (type.banners.get(position).type.equals("1")) {
                    BookDetialActivity.start(BannerHolder.this.itemView.getContext(), type.banners.get(position).book_id);
                } else if (type.banners.get(position).type.equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("url", type.banners.get(position).link_url);
                    // sharecopy is added only when activity_list is non-null, and iscanshare is
                    // true only when is_share equals 1.
                    if( type.banners.get(position).activity_list != null ) {
                        intent.putExtra("sharecopy", type.banners.get(position).activity_list);
                    }
                    intent.putExtra("iscanshare", ( type.banners.get(position).is_share==1) );
                    intent.setClass(BannerHolder.this.itemView.getContext(), WebViewActionActivity.class);
                    BannerHolder.this.itemView.getContext().startActivity(intent);
                }
            }
        });
        recycler.setAdapter(adapter);
    }
}
