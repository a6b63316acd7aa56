/*
 * Shows a screen with an app-bar fragment and a BookLstFragment, chosen by the integer "TYPE"
 * extra of the launching Intent. The static start helpers build that Intent with TYPE 3, 5 or 6
 * and the matching extras. onCreate calls onArrange, which sizes the fake status bar on notched
 * screens, builds the app bar with back and search actions, and swaps both fragments into their
 * containers. createContentFragment reads the Intent itself and sets the app-bar title for most
 * types, so the app bar must exist before it runs. listType is read only when the search item is
 * clicked, to pick the event trackClick reports.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.EventReporter;
import com.github.tj.ParamAttr;
import com.jaeger.library.StatusBarUtil;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.service.entity.CatsList;
import com.x.service.entity.TagList;

public class BookLstActivity extends ActivityView<BookLstActivityPresenter> {

    /**
     * Copy of the "TYPE" extra, 0 when absent; it is set after onArrange, which is enough because
     * the search listener only reads it on a later click.
     */
    private int listType = 0;

    /**
     * A new instance is made on each onArrange call, before createContentFragment writes its
     * title.
     */
    AppBarFragment appBar;
    /**
     * Built once and reused by later onArrange calls.
     */
    BookLstFragment contentFragment;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * 作者
     */
    public static void startForAuthor(Context context, String author) {
        // TYPE 3: the author string is both the list key and the app-bar title.
        context.startActivity(new Intent(context, BookLstActivity.class)
                .putExtra("TYPE", 3)
                .putExtra("author", author));
    }

    /**
     * 标签
     */
    public static void startForTag(Context context, TagList.Tag tag) {
        // TYPE 5: the tag travels as a Serializable extra, and its name becomes the title.
        context.startActivity(new Intent(context, BookLstActivity.class)
                .putExtra("TYPE", 5)
                .putExtra("tag", tag));
    }

    /**
     * 搜索
     **/
    public static void startForSearch(Context context, String bookId, String q) {
        // TYPE 6 maps to ofRecommended on bookId; the query string is used only as the title.
        context.startActivity(new Intent(context, BookLstActivity.class)
                .putExtra("TYPE", 6)
                .putExtra("bookId", bookId)
                .putExtra("query", q));
    }



    /**
     * The presenter must implement ActivityComponent, or this cast throws ClassCastException.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectBookLstActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragments are placed before listType is stored; this order is harmless because
        // createContentFragment reads the Intent directly.
        onArrange();
        setContentLayout(R.color.white);
        listType = getIntent().getIntExtra("TYPE", 0);
        // Paints the fake status bar white to match the white toolbar background.
        findViewById(R.id.fake_status_bar).setBackgroundResource(R.color.white);

    }

    private BookLstFragment createContentFragment() {
        // A missing extra reads as 0 and falls to default, which, like 7, lists by keyword without
        // a title; types 1 and 7 also leave the title unset. Example: startForTag sends 5, so the
        // tag name becomes the title and ofTag loads its books.
        switch (getIntent().getIntExtra("TYPE", 0)) {
            case 1:
                return BookLstFragment.ofBookId(getIntent().getStringExtra("bookId"));
            case 2: // 书籍分类
                // The "cat" extra is read twice, once for its name as the title and once to build
                // the fragment.
                appBar.setTitle(((CatsList.Cat) getIntent().getSerializableExtra("cat")).name);
                return BookLstFragment.ofCategory((CatsList.Cat) getIntent().getSerializableExtra("cat"));
            case 3: // 作者
                appBar.setTitle(getIntent().getStringExtra("author"));
                return BookLstFragment.ofAuthor(getIntent().getStringExtra("author"));
            case 4:
                appBar.setTitle(getIntent().getStringExtra("query"));
                // The title comes from "query", but the list is keyed by "RangeId", with 0 as the
                // second argument.
                return BookLstFragment.ofRange(getIntent().getStringExtra("RangeId"), 0);
            case 5:
                appBar.setTitle(((TagList.Tag) getIntent().getSerializableExtra("tag")).name);
                return BookLstFragment.ofTag((TagList.Tag) getIntent().getSerializableExtra("tag"));
            case 6:
                appBar.setTitle(getIntent().getStringExtra("query"));
                return BookLstFragment.ofRecommended(getIntent().getStringExtra("bookId"));
            case 7: // 关键字
                return BookLstFragment.ofQuery(getIntent().getStringExtra("query"));
            case 8:
                appBar.setTitle(getIntent().getStringExtra("query"));
                return BookLstFragment.ofSearchResult(getIntent().getStringExtra("bookId"));
            default:
                return BookLstFragment.ofQuery(getIntent().getStringExtra("query"));
        }
    }

    /**
     * Repeated calls replace the app bar with a fresh instance but keep the same content fragment.
     */
    void onArrange() {
        // The bar height is the notch height plus 12 dp in pixels; for example, a 30 px notch at
        // density 3 gives 30 + 36 = 66 px.
        if (NotchUtil.hasNotch) {
            NotchUtil.setViewSize(
                    fake_status_bar,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    NotchUtil.notchHeight + DensityUtils.dp2px(this, 12.0F)
            );
        }

        appBar = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNavigationIcon(R.drawable.ic_back_black)
                .setToolbarBackground(R.color.white)
                .setMenuRes(R.menu.menu_seach)
                .setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    // Only author (3) and tag (5) listings report a click before opening search;
                    // other types open search without tracking.
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // 搜索

                        if (listType == 3) {
                            // 作者其他作品
                            trackClick("clcikDetailAuthorTopSearch", "作者其他作品顶部搜索");
                        } else if (listType == 5) {
                            // 同类小说
                            trackClick("clcikDetailCategoryTopSearch", "同类小说顶部搜索");
                        }


                        SearchActivity.start(BookLstActivity.this, null);
                        return false;
                    }
                });

        appBar.setArguments(AppBarFragment.createArguments(1, ""));

        // Allowing state loss lets the commit run even after state was saved, at the cost that the
        // transaction may not be restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBar)
                .commitAllowingStateLoss();

        if (contentFragment == null)
            contentFragment = createContentFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, contentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup so its alpha of 80 (out of 255) is the one applied; no view is
        // passed for offset.
        StatusBarUtil.setTranslucentForImageView(this, 80, null);
    }

    /**
     * Each click is reported twice: as a bean event whose ParamAttr has type "4" and names the
     * page and tag, and as a count event with value 0.
     */
    public void trackClick(String eventId, String eventTag) {
        ParamAttr attr = new ParamAttr();
        attr.type = "4";
        attr.event_name = eventId;
        attr.page_name = "书籍详情页";
        attr.nick_name = eventTag;
        EventReporter.reportBeanEvent(this, "书籍详情页", eventId, eventTag, attr);
        EventReporter.sendCountEvent(this, 0L, eventId, eventTag);
    }
}
