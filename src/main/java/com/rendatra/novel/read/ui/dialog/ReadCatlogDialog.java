/*
 * A chapter list panel: a fragment with a ListView of the book's chapters, a button that switches
 * between ascending and descending order, and a scrim that closes the panel. Chapters are kept in
 * a local list, their titles are formatted, and they are handed to CatalogAdapter. Because the
 * order can be reversed, every chapter index passed to or from the adapter or PageController is
 * mapped with ascending ? pos : size - pos - 1. setup must supply the activity and PageController
 * before the list can be clicked or scrolled to the current chapter. applyTheme switches colours
 * and backgrounds between night and day.
 */
package com.rendatra.novel.read.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.read.ui.adapter.CatalogAdapter;
import com.rendatra.novel.read.utils.TextFormatUtils;
import com.rendatra.novel.read.widget.page.PageController;
import com.rendatra.novel.read.widget.page.TxtChapter;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.x.mvp.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReadCatlogDialog extends BaseFragment{
    @BindView(R.id.vg_catlist_contianer)
    View vgCatListContainer;
    @BindView(R.id.ll_read_slide)
    ViewGroup ll_read_slide;
    @BindView(R.id.tv_chapter_number)
    public TextView tv_chapter_number;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.read_iv_category)
    ListView mLvCategory;
    private CatalogAdapter adapter;
    /**
     * When false, list row i stands for chapter size - i - 1; with 10 chapters, row 0 is chapter
     * 9.
     */
    private boolean ascending;
    @BindView(R.id.read_catlog_v_top_shadle)
    View vScrim;
    /**
     * Created here and never replaced, only cleared and refilled by setChapters.
     */
    private List<TxtChapter> chapters = new ArrayList<>();
    @BindView(R.id.read_v_inner_divider)
    View vDivider;
    private PageController pageController;
    private ReadActivityNew activity;
    private String chapterNumber;
    /**
     * The adapter exists only after views are bound. setChapters clears this.chapters before
     * adding from its argument, so a copy is passed; passing the same list would leave it empty.
     */
    private void setupAdapter() {
        adapter = new CatalogAdapter();
        mLvCategory.setAdapter(adapter);
        mLvCategory.setFastScrollEnabled(true);
        // a local book's chapters arrive before this panel has its views
        setChapters(new ArrayList<>(chapters), mLvCategory.getContext());
    }
    public ReadCatlogDialog() {
        ascending = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_catlog;
    }
    public void setup(ReadActivityNew activity,PageController pageController,String chapterNumber){
        this.activity=activity;
        this.pageController=pageController;
        this.chapterNumber=chapterNumber;
    }
    @Override
    protected void initView() {
        setupFastScroll();
        // Row 2 of 10 chapters in descending order skips to chapter 10 - 2 - 1 = 7; pageController
        // must have been set through setup.
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            if (activity != null&&activity instanceof ReadActivityNew && !activity.isFinishing()){
                activity.resetPanel();
            }
              pageController.skipToChapter(ascending?position:chapters.size() - position - 1);
        });
    }

    /**
     * The adapter is created first so that applyTheme below can pass the night flag to it. The
     * fast-scroll thumb is replaced by reading private AbsListView fields through reflection. If
     * those fields are missing or hold something else, the Throwable is printed and the default
     * thumb stays.
     */
    private void setupFastScroll() {
        setupAdapter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field fastScrollField = AbsListView.class.getDeclaredField("mFastScroll");
                fastScrollField.setAccessible(true);
                Object fastScroller = fastScrollField.get(mLvCategory);
                Field selectorField = fastScroller.getClass().getDeclaredField("mThumbImage");
                selectorField.setAccessible(true);
                ImageView drawable = (ImageView) selectorField.get(fastScroller);
                drawable.setImageDrawable(mLvCategory.getResources().getDrawable(R.drawable.btn_catalogue));
                drawable.setMinimumWidth(ScreenUtils.dpToPxRounded(24.0F));
                drawable.setMinimumHeight(ScreenUtils.dpToPxRounded(44.0F));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        applyTheme(ReadSettings.getInstance().isNightMode());
    }

    /**
     * Clicks reach this method only through the binding class, which wires it for the order label
     * and the scrim.
     */
    @OnClick
    void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                // With no activity the order does not flip, and the icon and label stay as they
                // were.
                if (activity!=null&&activity instanceof ReadActivityNew) {
                    activity.saveChapterAdapter(adapter, chapters);
                    // The activity receives the adapter and chapters before the flag flips, and
                    // the icon and label are then set to match the new direction.
                    ascending = !ascending;
                    if (ascending){
                        TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_up_bright,0,0,0);
                    }else {
                        TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_down_bright,0,0,0);
                    }
                    if (ascending) {
                        tv_order.setText("正序");
                    } else {
                        tv_order.setText("倒序");
                    }
                }
                break;
            // Tapping the shaded area outside the list closes the panel through the activity.
            case R.id.read_catlog_v_top_shadle:
                if (activity != null&&activity instanceof ReadActivityNew && !activity.isFinishing()){
                    activity.resetPanel();
                }
                break;
        }
    }
    /**
     * The list keeps references to the caller's TxtChapter objects, and their titles are formatted
     * in place, so each call runs the format again over the current titles.
     */
    public void setChapters(List<TxtChapter> chapters, Context context) {
        if (this.chapters!=null){
            this.chapters.clear();
            this.chapters.addAll(chapters);
            for (TxtChapter chapter : chapters){
                chapter.setTitle(TextFormatUtils.format(chapter.getTitle(),context));
            }

            // Before views exist only the list is stored; setupAdapter later feeds it to the
            // adapter. The chapter-count label is set only when a non-empty chapterNumber came
            // from setup.
            if(adapter!=null){
                adapter.setItems(chapters);
                if (tv_chapter_number!=null&&!TextUtils.isEmpty(chapterNumber)){
                    tv_chapter_number.setText(chapterNumber);
                }
            }
        }
    }
    /**
     * Converts a reading position into a list row; with 10 chapters descending, position 3
     * highlights row 6.
     */
    public void setSelectedPosition(int pos) {
        if(adapter!=null){
            adapter.setChapter(ascending?pos:chapters.size() - pos - 1);
        }

    }
    public void updateCurrentPosition(int pos) {
        if (adapter!=null)
            adapter.setChapter(ascending?pos:chapters.size() - pos - 1);
    }

    public void refreshPosition(int pos) {
        if (adapter!=null) {
            adapter.setChapter(ascending?pos:chapters.size() - pos - 1);
        }
    }

    public void refreshChapters() {
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls so the current chapter is visible, using the same mapping; this needs pageController
     * from setup.
     */
    public void scrollToCurrent() {
        if (adapter!=null) {
            mLvCategory.setSelection(ascending?pageController.getChapterPos():chapters.size()-pageController.getChapterPos()-1);
        }
    }

    /**
     * Like {@link #scrollToCurrent()}, but only once the adapter holds items.
     */
    public void scrollToCurrentIfReady() {
        if (adapter!=null && adapter.getCount()>0) {
            mLvCategory.setSelection(ascending?pageController.getChapterPos():chapters.size()-pageController.getChapterPos()-1);
        }

    }

    /**
     * Indexes the stored list directly, with no order mapping, and returns null when the index is
     * at or past the end.
     */
    public String getChapterName(int selectedChapter) {
        if (chapters==null) return null;
        if (!(chapters.size()>selectedChapter)) return null;
        return chapters.get(selectedChapter).getTitle();
    }

    public void applyTheme(boolean night) {
        // A null container means the views are not bound, so the call changes nothing.
        if (vgCatListContainer!=null) {
            if (night) {
                vgCatListContainer.setBackgroundResource(R.drawable.shape_ff242424_2_top);
                // Both themes use the same pair of sort icons, chosen by direction; only
                // backgrounds and text colours differ between them.
                if (ascending){
                    TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_up_bright,0,0,0);
                }else {
                    TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_down_bright,0,0,0);
                }
                tv_order.setTextColor(tv_order.getResources().getColor(R.color.nb_read_font_night));
            } else {
                vgCatListContainer.setBackgroundResource(R.drawable.shape_ffffff_2_top);
                if (ascending){
                    TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_up_bright,0,0,0);
                }else {
                    TextViewUtils.setCompoundDrawableIds(tv_order,R.drawable.nb_read_ic_item_sort_down_bright,0,0,0);
                }
                tv_order.setTextColor(tv_order.getResources().getColor(R.color.nb_read_font_bright));
            }

            // The divider is transparent at night and shows a shadow colour by day.
            vDivider.setBackgroundResource(night ? R.color.transparent_color : R.color.nb_read_bg_bottom_shadow_bright);

            tv_chapter_number.setTextColor(night ? tv_chapter_number.getResources().getColor(R.color.nb_read_font_cat_title_night) : tv_chapter_number.getResources().getColor(R.color.nb_read_font_cat_title_bright));

            if (adapter!=null)
                adapter.setNightMode(night);
        }
    }
}
