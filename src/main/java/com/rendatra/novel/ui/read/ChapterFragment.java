/*
 * Shows a book's saved chapter list as a themed, pull-to-refresh recycler list, highlights the
 * current chapter and lets the user jump to another by tapping it. showChapters fills the single
 * lazily created ChapterAdapter from the chapter cache, and each ChapterHolder colours its row
 * from the shared readTheme, selectedPosition and bookName fields. While the list scrolls, a fast
 * scroller container is shown. Whenever the scroller asks the adapter for a section title, the
 * title goes into a text overlay that fades out over one second. The scroller itself fades out
 * over three seconds once scrolling stops.
 */
package com.rendatra.novel.ui.read;

import java.util.List;

import com.rendatra.novel.ad.CacheManager;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.read.data.local.ChapterCache;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ad.ReadTheme;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.appbar.LAppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.service.entity.ChapterList;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChapterFragment extends PullToRefreshRecyclerFragmentView<ReadChapterPageHolder> {
    /**
     * Theme id read from ReadSettings in initView; both the fragment's applyTheme and every row's
     * applyTheme turn it into colours through ReadTheme.
     */
    int readTheme;
    @BindView(R.id.fastscroll)
    FastScroller fastScroller;
    @BindView(R.id.fastscrollView)
    View fastscrollView;
    @BindView(R.id.mainLayout)
    View mainLayout;
    //选中状态
    int selectedPosition = 0;
    //原始顺序
    private boolean reverseOrder = true;
    /**
     * Overlay for the title of the chapter the fast scroller points at; getSectionTitle fills it
     * and showChapterTitle fades it out.
     */
    @BindView(R.id.text)
    TextView text;
    //隐藏章节标题动画
    AlphaAnimation hideTextAnimation = new AlphaAnimation(0.8f, 0f);
    //隐藏控制条动画
    AlphaAnimation hideScrollerAnimation = new AlphaAnimation(1f, 0f);
    /**
     * Holds the book id passed to showChapters; rows use it together with the chapter title as the
     * ChapterCache lookup key.
     */
    String bookName;
    /**
     * Toolbar fragment placed in appbar_container by initView; applyTheme uses it, so it must
     * exist before applyTheme runs.
     */
    LAppBarFragment catalogBar;

    @Override
    protected int getRefreshMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chapter_lst;
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    public void onDestroy() {
        if (null != hideTextAnimation) {
            hideTextAnimation.cancel();
        }
        if (null != hideScrollerAnimation) {
            hideScrollerAnimation.cancel();
        }
        fastscrollView.clearAnimation();
        text.clearAnimation();
        super.onDestroy();
    }

    /**
     * Colours the root layout and toolbar from readTheme; for theme value 6 the title overlay is
     * black text on white, and for every other value it is white on black.
     */
    void applyTheme() {
        int bgColor = ReadTheme.getBackgroundColor(readTheme);
        int textColor = ReadTheme.getTextColor(readTheme);
        mainLayout.setBackgroundColor(bgColor);
        catalogBar.setTitleColor(textColor);
        catalogBar.setToolbarBackgroundColor(bgColor);
        if (readTheme == 6) {
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
        } else {
            text.setBackgroundColor(Color.BLACK);
            text.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before applyTheme below and before any row is bound, since rows read readTheme too.
        readTheme = ReadSettings.getInstance().getReadTheme();
        catalogBar = new LAppBarFragment();
        catalogBar = new LAppBarFragment();
        catalogBar.setArguments(AppBarFragment.createArguments(0, "目录"));
        catalogBar.setTitle("目录");
        catalogBar.setMenuRes(R.menu.menu_sort_catalog);
        // Toggles the list between first-to-last and last-to-first order. reverseOrder starts
        // true, so the first tap reverses the layout and stacks from the end, then flips the flag;
        // the next tap restores normal order. Returning false means the click is not reported as
        // consumed.
        catalogBar.setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (null != getAdapter()) {
                    LinearLayoutManager lm = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    lm.setStackFromEnd(reverseOrder);
                    lm.setReverseLayout(reverseOrder);
                    reverseOrder = !reverseOrder;
                }
                return false;
            }
        });
        // commitAllowingStateLoss lets the toolbar be attached even if the fragment's state has
        // already been saved, at the cost of the transaction not being kept across a restore.
        getChildFragmentManager().beginTransaction().replace(R.id.appbar_container, catalogBar).commitAllowingStateLoss();
        applyTheme();
        fastScroller.setRecyclerView(getRecyclerView());
        BubbleViewProvider bubbleProvider = new BubbleViewProvider();
        fastScroller.setViewProvider(bubbleProvider);
        // The provider's bubble is taken off the scroller, so chapter titles appear only in the
        // text overlay that getSectionTitle fills.
        fastScroller.removeView(bubbleProvider.getBubbleView());
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the three-second fade starts when
                // scrolling stops; while dragging or settling, any running fade is cleared and the
                // scroller is shown at full opacity.
                if (0 == newState) {
                    hideFastScroller();
                } else {
                    fastscrollView.clearAnimation();
                    fastscrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The scroller starts hidden and only appears once the list scrolls or a chapter title is
        // shown.
        fastscrollView.clearAnimation();
        fastscrollView.setVisibility(View.GONE);
    }

    //下拉刷新时不做处理
    @Override
    public void onRefreshBegin(PtrFrameLayout frameLayout) {
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    ChapterAdapter adapter;

    /**
     * Creates the adapter once and returns the same one afterwards. On a tap, selectedPosition is
     * stored one-based (a tap on position 4 stores 5) while the presenter gets the zero-based
     * position, and every row is rebound so the old highlight is cleared.
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (null == adapter) {
            adapter = new ChapterAdapter(getRecyclerView());
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<ChapterList.BookChapter>() {
                @Override
                public void onItemClick(View v, ChapterList.BookChapter o, int position) {
                    selectedPosition = 1 + position;
                    presenter.postChapterChanged(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        return adapter;
    }

    /**
     * Shows the saved chapter list of bookId with chapter number chapterIndex (from 1)
     * highlighted and scrolled to.
     */
    public void showChapters(String bookId, String sourceId, int chapterIndex) {
        bookName = bookId;
        selectedPosition = chapterIndex;
        // A null cache result leaves the current items in place, though bookName and
        // selectedPosition have already changed, so any later rebind uses the new values.
        List<ChapterList.BookChapter> chapters = CacheManager.getInstance().getChapterCache(getContext(), bookId);
        if (chapters != null && getAdapter() != null) {
            getAdapter().setItems(chapters);
            // chapterIndex is one-based and the scroll position zero-based, so index 3 scrolls to
            // position 2; an index of 0 or one past the list end sets the items without scrolling,
            // and 0 also makes rows highlight the first chapter.
            if (chapterIndex > 0 && chapterIndex <= chapters.size()) {
                getRecyclerView().scrollToPosition(chapterIndex - 1);
            }
        }
    }

    //渐隐章节标题并显示快速滚动条
    void showChapterTitle() {
        // Restarts the one-second fade from 0.8 to 0 alpha on the title overlay. The same
        // animation object is reused, so each call replaces its listener. When the fade begins,
        // the scroller is made visible and its own fade starts; when it ends, the overlay is set
        // GONE until getSectionTitle shows it again.
        if (null != text) {
            text.clearAnimation();
            text.startAnimation(hideTextAnimation);
            hideTextAnimation.setFillAfter(true);
            hideTextAnimation.setDuration(1000);
            hideTextAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (null != fastscrollView) {
                        fastscrollView.setVisibility(View.VISIBLE);
                        hideFastScroller();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != text) {
                        text.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    //隐藏fastScroller
    void hideFastScroller() {
        // Fades the scroller container to transparent over three seconds; fillAfter holds it
        // transparent until the end, when the animation is cleared and the view set GONE, so a
        // later VISIBLE shows it at full opacity.
        if (null != fastscrollView) {
            fastscrollView.startAnimation(hideScrollerAnimation);
            hideScrollerAnimation.setFillAfter(true);
            hideScrollerAnimation.setDuration(3000);
            hideScrollerAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != fastscrollView) {
                        fastscrollView.clearAnimation();
                        fastscrollView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Adapter for the chapter rows with one view type and one item layout; it also serves as the
     * fast scroller's section title provider.
     */
    class ChapterAdapter extends BaseRecyclerAdapter implements com.futuremind.recyclerviewfastscroll.SectionTitleProvider {

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int viewType) {
            return createHolder(itemView, viewType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int index, int rawPosition, boolean isSettling) {
            bindHolder((ChapterHolder) holder, index, rawPosition, isSettling);
        }

        public ChapterAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_chapter;
        }

        protected ChapterHolder createHolder(View v, int layoutType) {
            return new ChapterHolder(v);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        protected void bindHolder(ChapterHolder holder, int index, int position,
                                  boolean isSticky) {
            // index selects the data item, while position is passed on so the row can compare it
            // with selectedPosition.
            holder.bindChapterAt((ChapterList.BookChapter) getData().get(index), position);
        }

        @Override
        public String getSectionTitle(final int p) {
            text.clearAnimation();
            text.setText(((ChapterList.BookChapter) getData().get(p)).title);
            text.setVisibility(View.VISIBLE);
            //再显示到屏幕上后再来开启动画
            showChapterTitle();
            fastscrollView.clearAnimation();
            fastscrollView.setVisibility(View.VISIBLE);
            return null;
        }
    }

    /**
     * Row holder whose views are filled by the Butter Knife binding; it reads readTheme,
     * selectedPosition and bookName from the enclosing fragment.
     */
    class ChapterHolder extends BaseViewHolder {

        @Override
        public void onBind(Object data, int position) {
            bindChapterAt((ChapterList.BookChapter) data, position);
        }

        @Override
        public void bindData(Object item) {
            bindChapter((ChapterList.BookChapter) item);
        }

        /**
         * Reapplied on every bind, which also resets a title left red by an earlier highlight on a
         * recycled row.
         */
        void applyTheme() {
            int bgColor = ReadTheme.getBackgroundColor(readTheme);
            int textColor = ReadTheme.getTextColor(readTheme);
            driveLine.setBackgroundColor(textColor);
            status.setTextColor(textColor);
            title.setTextColor(textColor);
            itemView.setBackgroundColor(bgColor);
        }

        public ChapterHolder(View itemView) {
            super(itemView);
        }

        public void bindChapter(ChapterList.BookChapter chapter) {
        }

        public void bindChapterAt(ChapterList.BookChapter chapter, final int position) {
            applyTheme();
            mark.setVisibility(View.INVISIBLE);
            // Html.fromHtml renders any markup in the chapter title instead of showing the raw
            // tags.
            title.setText(Html.fromHtml(chapter.title));
            status.setText("");
            // The status is cleared first so a recycled row never keeps its previous chapter's
            // label; it shows 已缓存 only when ChapterCache holds this title for bookName.
            if (null != ChapterCache.getInstance().getCachedChapter(bookName, chapter.title)) {
                status.setText("已缓存");
            }
            // With nothing selected (0) the first row is highlighted; otherwise the one-based
            // selectedPosition picks the row, so 5 highlights position 4.
            if (0 == selectedPosition) {
                if (0 == position) {
                    title.setTextColor(Color.parseColor("#df4d37"));
                }
            } else {
                if (selectedPosition - 1 == position) {
                    title.setTextColor(Color.parseColor("#df4d37"));
                }
            }
        }

        @BindView(R.id.mark)
        ImageView mark;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.driveLine)
        View driveLine;
    }

    /**
     * Keeps references to the bubble and bubble text made by the library provider, so that
     * initView can take the bubble back off the scroller.
     */
    class BubbleViewProvider extends com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider {

        @Override
        public TextView getBubbleText() {
            bubbleText = super.getBubbleText();
            return bubbleText;
        }

        @Override
        public View createBubble(ViewGroup parent) {
            bubbleView = super.createBubble(parent);
            return bubbleView;
        }

        TextView bubbleText;
        View bubbleView;

        /**
         * Returns null until createBubble has run.
         */
        public View getBubbleView() {
            return bubbleView;
        }
    }
}
