/*
 * View holder for one recommendation category. It shows the category name and fills a nested book
 * adapter with the category's books. Tapping the more view opens the book list screen for that
 * category's id and name.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookLstActivity;
import com.x.service.entity.RecommendTypeList;

public class NormHolder extends RecommendTypeHolder {
    @BindView(R.id.booklst)
    RecyclerView booklst;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gotoMore)
    View gotoMore;
    BookCityAdapter adapter;

    @Override
    public void bindData(Object data) {
        // Untyped data from the generic binder is cast here, so a non-null value that is not a
        // RecommendType throws ClassCastException.
        bind((RecommendTypeList.RecommendType) data);
    }

    @Override
    public void bind(final RecommendTypeList.RecommendType type) {
        super.bind(type);
        // adapter must already be assigned when bind runs; if it is null, this call throws
        // NullPointerException.
        adapter.setItems(type.books);
        name.setText(type.typeName);

        gotoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookLstActivity.startForSearch(name.getContext(), type.typeId, type.typeName);
            }
        });
    }
}
