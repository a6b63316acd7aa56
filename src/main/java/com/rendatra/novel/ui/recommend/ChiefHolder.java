/*
 * Shows one recommendation group. The first book fills a headline area with title, author, short
 * intro and rounded cover. The remaining books go to bookAdapter. super.bind runs first, then the
 * headline views are filled. Tapping the headline area opens that first book's detail screen.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.RecommendTypeList;

public class ChiefHolder extends RecommendTypeHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.actor)
    TextView actor;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.top)
    View topView;
    @BindView(R.id.booklst)
    RecyclerView booklst;

    BookCityAdapter bookAdapter;

    @Override
    public void bindData(Object data) {
        bind((RecommendTypeList.RecommendType) data);
    }

    @Override
    public void bind(RecommendTypeList.RecommendType type) {
        super.bind(type);
        // The group must contain at least one book, or get(0) throws IndexOutOfBoundsException.
        final BookListsBean bookBean = type.books.get(0);
        title.setText(bookBean.title);
        actor.setText(bookBean.author);
        info.setText(bookBean.shortIntro);

        RequestOptions options = new RequestOptions().centerCrop().transform(new CornerTransform2(icon.getContext(), 5));
        Glide.with(icon.getContext()).load(bookBean.cover).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(icon);

        // subList(1, size) is a view over the original list rather than a copy. For example, 4
        // books leave 3 for the adapter, and 1 book leaves an empty list.
        bookAdapter.setItems(type.books.subList(1, type.books.size()));

        // bookBean is final so the listener can capture the headline book's _id.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookDetialActivity.start(topView.getContext(), bookBean._id);
            }
        });
    }
}
