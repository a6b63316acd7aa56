/*
 * Shows the books for one tag, passed in the search_tag extra, in a pull-to-refresh list with the
 * tag as the title. A refresh clears the local list, sets the presenter back to page 1 and
 * reloads. The presenter hands each loaded page to addBooks, which appends it and gives the
 * adapter the whole list. Tapping a row opens that book's detail screen and reports the click.
 */
package com.rendatra.novel.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.EventReporter;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.SearchTag;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTagActivity extends PullToRefreshRecyclerActivityView<SearchTagPresenter> {

    SearchTagAdapter adapter;
    /**
     * Shared between the adapter and the click handler, which indexes it by adapter position, so
     * the two must hold the same items in the same order.
     */
    List<SearchTag.TagBookList> books = new ArrayList<>();

    AppBarFragment appBarFragment;

    public static void start(Context context, String search_tag) {
        context.startActivity(new Intent(context, SearchTagActivity.class).putExtra("search_tag", search_tag));
    }

    @Override
    protected void initView() {
        ((ActivityComponent) this.getPresenter()).injectSearchTagActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    @Override
    protected void setupRefreshLayout() {
        // Back arrow closes the screen; the title is the tag text from the launch intent.
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchTagActivity.this.finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle(getIntent().getStringExtra("search_tag"))
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
        // The app bar and content layout are set before the base class builds the refresh layout.
        setContentLayout(R.color.white);
        super.setupRefreshLayout();

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the recycler instead of the given content view, so whether a pull can start
        // depends on the list's scroll position.
        return super.checkCanDoRefresh(frame, getRecyclerView(), header);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter is built once with a white list background and no footer.
        if (adapter == null) {
            adapter = new SearchTagAdapter(getRecyclerView());
            getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white));
            adapter.setFooterEnabled(false);
        }
        // The click callback is reassigned on every call, including each call from addBooks.
        adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // position indexes books directly, relying on the adapter holding exactly this
                // list.
                BookDetialActivity.start(SearchTagActivity.this, books.get(position).book_id);
                trackClick("clickResultTaglist", "标签列表书籍",books.get(position).book_id,books.get(position).book_name);
            }
        });
        return adapter;
    }

    /**
     * Sends the click to two reporters, tagged type 12 and page name 搜索结果, with the book's id and
     * name attached.
     */
    public void trackClick(String event_name, String nick_name, String search_result_book_id, String search_result_book_name) {
        ParamAttr attr = new ParamAttr();
        attr.type = "12";
        attr.event_name = event_name;
        attr.page_name = "搜索结果";
        attr.nick_name = nick_name;
        attr.search_result_book_id = search_result_book_id;
        attr.search_result_book_name = search_result_book_name;
        EventReporter.reportBeanEvent(this, attr.page_name,
                attr.event_name,
                attr.nick_name, attr);
        EventReporter.reportEvent(this, 0L, event_name, nick_name, search_result_book_name);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Ignores pulls after the screen is gone or before injection, leaving the list as it is.
        if (!isAlive() || presenter2 == null) {
            return;
        }
        // Clearing before reloading makes the next addBooks start from page 1 instead of appending
        // to old rows.
        books.clear();
        presenter2.pageNumber = 1;
        presenter2.reloadData();
    }

    public void addBooks(SearchTag tag) {
        // Pages accumulate: a first page of 10 books and a second of 10 leave 20 rows.
        books.addAll(tag.book_list);
        getAdapter().setItems(books);
    }



}
