/*
 * Shows search results for the query passed in the "QUERY" intent extra, with a search toolbar on
 * top and a BookLstFragment built from that query below. The toolbar's own listeners are
 * suppressed: its finish action closes the activity, and its cancel click does nothing. Tapping
 * the search input does not edit in place. It reopens SearchActivity with the same query and
 * finishes this screen.
 */
package com.rendatra.novel.ui.book;

import android.os.Bundle;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.appbar.ToolbarSearch;
import com.rendatra.novel.ui.search.SearchActivity;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;

public class SearchBookActivity extends ActivityView<SearchBookPresenter> {
    BookLstFragment bookListFragment;
    ToolbarSearch appBarBuilder;


    @Override
    protected void initView() {
        ((ActivityComponent) getAppComponent()).injectSearchBookActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onArrange();
    }

    void onArrange() {
        appBarBuilder = new ToolbarSearch();
        appBarBuilder.setSuppressListeners(true);
        appBarBuilder.finishListener = new ToolbarSearch.OnFinishListener() {
            @Override
            public void onFinishClick() {
                finish();
            }
        };
        TransAppBarFragment builder = appBarBuilder
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .createFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, builder)
                .commitAllowingStateLoss();
        // The fragment is built once per activity instance. A null QUERY extra is passed to
        // ofQuery as is.
        if (bookListFragment == null) {
            bookListFragment = BookLstFragment.ofQuery(getIntent().getStringExtra("QUERY"));
        }
        // Both transactions use commitAllowingStateLoss, so they go through even after the state
        // has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, bookListFragment)
                .commitAllowingStateLoss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The input is reset to the original query, and its click listener reinstalled, on every
        // resume.
        appBarBuilder.getSearchInput().setText(getIntent().getStringExtra("QUERY"));
        appBarBuilder.getSearchInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(SearchBookActivity.this, getIntent().getStringExtra("QUERY"));
                // Finishing here leaves SearchActivity, not this screen, on top of the back stack.
                SearchBookActivity.this.finish();
            }
        });
    }
}
