/*
 * Displays a book's chapter catalogue and lets the user open a chapter or flip the list order. A
 * BookListsBean passed under INTENT_BOOKID keys the adapter and the analytics events. The chapter
 * list arrives later through showChapters, which stores it in the chapters field shared with the
 * sort toggle and the item-click handler. Sorting reverses that list in place and tracks the
 * direction in sortDescending, so clicks map the visible row back to the ascending index before
 * calling presenter.gotoRead, and each tap reports an event with module, topic and a gender label
 * read from shared preferences.
 */
package com.rendatra.novel.ui.read;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.ui.adapter.ChapterListAdapter;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class BookChapterActivity extends ActivityView<BookChapterPresenter> {

    @BindView(R.id.tv_chapter_number)
    TextView tv_chapter_number;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.read_iv_category)
    ListView mLvCategory;

    ChapterListAdapter chapterAdapter;

    /**
     * One-based row to scroll to in showChapters; only set when the intent asks for the last
     * chapter, otherwise it keeps its current value.
     */
    int selectedPosition;

    AppBarFragment appBarFragment;

    /**
     * Set by showChapters and reversed in place by the order toggle, so its order matches the rows
     * on screen; null until showChapters runs.
     */
    List<ChapterList.BookChapter> chapters;
    /**
     * True while the list is shown reversed from the order showChapters received;
     * onCatalogueItemClick reads it to translate row positions.
     */
    boolean sortDescending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectBookChapterActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(this::onBackClicked)
                .setToolbarBackground(R.color.white)
                .setTitle("目录")
                .setNavigationIcon(R.drawable.ic_back_black);

        appBarFragment.setArguments(AppBarFragment.createArguments(1
                , ""));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();

        setContentLayout(R.color.white);

        // Enabled first so the mFastScroll field read below holds a scroller object.
        mLvCategory.setFastScrollEnabled(true);
        // 通过反射替换快速滚动条的滑块图片
        if (Build.VERSION.SDK_INT >= 21) {
            // Any failure here, such as a field missing on a given Android build, denied access or
            // a null thumb view, is caught and printed, leaving the default thumb in place.
            try {
                Field field = AbsListView.class.getDeclaredField("mFastScroll");
                if (field != null) {
                    field.setAccessible(true);
                    Object obAbsFastScroller = field.get(mLvCategory);
                    if (obAbsFastScroller != null) {
                        Field field2 = obAbsFastScroller.getClass().getDeclaredField("mThumbImage");
                        if (field2 != null) {
                            field2.setAccessible(true);
                            ImageView imageView = (ImageView) field2.get(obAbsFastScroller);
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.btn_catalogue));
                            // The 24 by 44 dp sizes are converted to pixels so the thumb keeps the
                            // same physical size across screen densities.
                            imageView.setMinimumWidth(ScreenUtils.dpToPxRounded(24.0F));
                            imageView.setMinimumHeight(ScreenUtils.dpToPxRounded(44.0F));
                        }
                    }
                }
            } catch (final Throwable t) {
                t.printStackTrace();
            }
        }


        Intent intent = getIntent();
        // The book is expected under INTENT_BOOKID, as both start methods put it; its _id keys the
        // adapter and its fields feed each catalogue click report.
        BookListsBean mCurrBook = (BookListsBean) intent.getSerializableExtra("INTENT_BOOKID");
        mLvCategory.setOnItemClickListener((parent, view, position, id) ->
                onCatalogueItemClick(mCurrBook, parent, view, position, id));

        // 初始化目录列表
        chapterAdapter = new ChapterListAdapter(mCurrBook._id);
        mLvCategory.setAdapter(chapterAdapter);

        // 设置是否顺倒
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until showChapters has supplied a non-empty list, since there is nothing
                // to reverse.
                if (chapters == null || chapters.size() <= 0) {
                    return;
                }
                // Label and icon describe the order being switched to: from ascending the text
                // becomes 倒序 with the down icon, and the flag then flips to true.
                if (sortDescending) {
                    tv_order.setText("正序");
                } else {
                    tv_order.setText("倒序");
                }
                if (sortDescending) {
                    TextViewUtils.setCompoundDrawableIds(tv_order, R.drawable.nb_read_ic_item_sort_up_bright, 0, 0, 0);
                } else {
                    TextViewUtils.setCompoundDrawableIds(tv_order, R.drawable.nb_read_ic_item_sort_down_bright, 0, 0, 0);
                }
                sortDescending = !sortDescending;
                // Reverses the shared list in place and hands it to the adapter again; no copy is
                // kept, so ascending order comes back only by reversing again.
                Collections.reverse(chapters);
                chapterAdapter.setChapters(chapters);
            }
        });
    }

    void onBackClicked(View v) {
        finish();
    }

    final void onCatalogueItemClick(BookListsBean mCurrBook, AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // chapters.get(pos) reads the visible list, so the reported chapter id is the one on the
        // tapped row in either order.
        reportBookDetailEvent("clickDetailCatalogueClick", "目录点击", mCurrBook._id, mCurrBook.title, mCurrBook.cat.name, mCurrBook.cat._id, chapters.get(pos)._id);
        // In descending mode the row maps back to the ascending index: with 50 chapters, tapping
        // row 0 opens index 49 and row 49 opens index 0.
        presenter.gotoRead(sortDescending ? chapters.size() - pos - 1 : pos);
    }

    /**
     * Uses chapterAdapter, so it must run after onCreate.
     */
    public void showChapters(List<ChapterList.BookChapter> chapters) {
        this.chapters = chapters;
        tv_chapter_number.setText("共 " + chapters.size() + " 章");
        chapterAdapter.setChapters(chapters);
        int lastPos = getIntent().getIntExtra("INTENT_LAST_POS", 0);
        // With INTENT_LAST_POS 1 and 120 chapters, selectedPosition becomes 120 and
        // setSelection(119) scrolls to the last row; any other value leaves selectedPosition
        // unchanged.
        if (lastPos == 1) {// 从书本最后位置开始读
            selectedPosition = chapters.size();
        }
        mLvCategory.setSelection(selectedPosition - 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds the existing rows when the user returns, so anything the adapter reads at bind
        // time is refreshed without reloading the list.
        chapterAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a type 4 event for the book detail page and sends it twice, once as a bean event and
     * once as a plain event with the book name and chapter id.
     */
    public void reportBookDetailEvent(String event_name, String nick_name
            , String detail_book_id, String detail_book_name
            , String detail_cat_name, String detail_cat_id, String detail_chapter_id) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "4";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "书籍详情页";
        paramAttr.nick_name = nick_name;
        paramAttr.detail_book_id = detail_book_id;
        paramAttr.detail_book_name = detail_book_name;
        paramAttr.detail_cat_id = detail_cat_id;
        paramAttr.detail_cat_name = detail_cat_name;
        paramAttr.detail_chapter_id = detail_chapter_id;
        // Module fields and the gender label are attached only when both module extras are
        // present; a missing one drops all three.
        if (getIntent().getStringExtra(PathConfig.modulesTypeKey) != null && getIntent().getStringExtra(PathConfig.modulesTypeIdKey) != null) {
            paramAttr.detail_modules_type = getIntent().getStringExtra(PathConfig.modulesTypeKey);
            paramAttr.detail_modules_type_id = getIntent().getStringExtra(PathConfig.modulesTypeIdKey);
            paramAttr.detail_gender = onArrange();
        }
        if (getIntent().getStringExtra(PathConfig.topicIdKey) != null && getIntent().getStringExtra(PathConfig.topicNameKey) != null) {
            paramAttr.detail_topic_name = getIntent().getStringExtra(PathConfig.topicNameKey);
            paramAttr.detail_topic_id = getIntent().getStringExtra(PathConfig.topicIdKey);
        }
        EventReporter.reportBeanEvent(this, "书籍详情页", event_name, nick_name, paramAttr);
        EventReporter.reportEvent(this, 0L, event_name, nick_name, detail_book_name, detail_chapter_id);
    }

    /**
     * Maps the int stored under bookcityselect to a label: 1 male, 2 female, 3 press, and any
     * other value selectBook.
     */
    private String onArrange() {
        String detail_gender;
        switch (SpHelper.getInstance().getInt("bookcityselect")) {
            case 1:
                detail_gender = "male";
                break;
            case 2:
                detail_gender = "female";
                break;
            case 3:
                detail_gender = "press";
                break;
            default:
                detail_gender = "selectBook";
                break;
        }
        return detail_gender;
    }

    /**
     * Converts the detail into a serializable bean and forwards the analytics context;
     * INTENT_LAST_POS is absent, so showChapters reads 0 and keeps the current selection.
     */
    public static void start(Context context, BookDetail book, String modulesType, String modulesTypeId, String topicId, String topicName) {
        BookListsBean mCurrBook = book.buildBean();
        context.startActivity(new Intent(context, BookChapterActivity.class)
                .putExtra("INTENT_BOOKID", mCurrBook)
                .putExtra(PathConfig.modulesTypeKey, modulesType)
                .putExtra(PathConfig.modulesTypeIdKey, modulesTypeId)
                .putExtra(PathConfig.topicIdKey, topicId)
                .putExtra(PathConfig.topicNameKey, topicName)
        );
    }

    /**
     * Same as start but forwards lastPos; only the value 1 changes anything, scrolling the
     * catalogue to the final chapter.
     */
    public static void startWithLastPos(Context context, BookDetail book, int lastPos, String modulesType, String modulesTypeId, String topicId, String topicName) {
        BookListsBean mCurrBook = book.buildBean();
        context.startActivity(new Intent(context, BookChapterActivity.class)
                .putExtra("INTENT_BOOKID", mCurrBook)
                .putExtra("INTENT_LAST_POS", lastPos)
                .putExtra(PathConfig.modulesTypeKey, modulesType)
                .putExtra(PathConfig.modulesTypeIdKey, modulesTypeId)
                .putExtra(PathConfig.topicIdKey, topicId)
                .putExtra(PathConfig.topicNameKey, topicName)
        );
    }

}
