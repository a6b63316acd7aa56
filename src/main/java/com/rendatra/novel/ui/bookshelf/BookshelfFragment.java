/*
 * Shows the user's bookshelf as a pull-to-refresh list. The list can hold an optional hot book at
 * the top, the saved books, and a trailing add-book entry, and the screen also has top actions, an
 * ad image and an edit mode for multi-select. The presenter (presenter3) loads books and calls
 * onBooksLoaded, which feeds showBooks and the inner BookshelfAdapter. BookHolder reads the shared
 * editMode flag and the presenter's selection at bind time to choose visibility, checkbox state
 * and click behaviour. Entering or leaving edit mode posts event-bus messages, and the fragment is
 * subscribed to the bus between onCreate and onDestroy.
 */
package com.rendatra.novel.ui.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.download.DownloadInfo;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.FileSystemActivity;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.ui.dialog.BookShelfMenu;
import com.rendatra.novel.ui.dialog.CommitDialog;
import com.rendatra.novel.ui.dialog.ShelfBookPopup;
import com.rendatra.novel.ui.dialog.SortDialog;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.main.TaskLoader;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.ADConfig;
import com.x.service.entity.BookListsBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Long presses open a ShelfBookPopup whose chosen action comes back through onAction. loadTasks,
 * from TaskLoader, lets the host trigger a reload.
 */
public class BookshelfFragment extends PullToRefreshRecyclerFragmentView<BookshelfPresenter>
        implements ShelfBookPopup.BookActionListener,
        TaskLoader {
    @BindView(R.id.bottomAd)
    ImageView bottomAd;
    @BindView(R.id.gameCenter)
    View gameCenter;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.sortMenu)
    View sortMenu;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.ivReadRecord)
    View ivReadRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    /**
     * Read from SpHelper key "SEX" in initView, with a default of 1. It is passed to every
     * presenter load, update check and delete call.
     */
    int gender = 1;

    @BindView(R.id.tv_edit_complete)
    TextView mTvEditComplete;


    private SortDialog sortDialog;
    /**
     * Both holders read this flag when they bind. A change only reaches the rows already on screen
     * because startEditing and endEditing call notifyDataSetChanged.
     */
    private boolean editMode;


    boolean loadedOnce = false;
    BookshelfAdapter adapter;

    @Override
    protected void injectDependencies() {
        ((FragmentInjector) getFragmentComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shelf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. The @Subscribe methods below receive events only
        // between these two calls.
        com.event.bus.EventBus.get().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }

    private ADConfig adConfig;

    /**
     * Only whether this key appears in the ad URL is checked. The value sent to the presenter
     * comes from the URL's last character.
     */
    private String activityTypeKey = "activity_type";

    @Override
    protected void initView() {
        super.initView();

        // On notched screens the placeholder status-bar view is resized to the notch height, so
        // the content starts below it.
        if (NotchUtil.hasNotch) {
            NotchUtil.setViewSize(fake_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight);
        }

        Log.i("shelflog", "23412awefqawefawe");

        // Hidden by default. It becomes visible only when adConfig is non-null with entSwitch 1
        // and entPosition 0 or 1, so a missing config keeps it hidden.
        gameCenter.setVisibility(View.GONE);
        adConfig = XApplication.getInstance().getAdConfig();
        if (adConfig != null) {
            if (adConfig.entSwitch == 1 && (adConfig.entPosition == 0 || adConfig.entPosition == 1)) {
                gameCenter.setVisibility(View.VISIBLE);
                gameCenter.setOnClickListener(this::onGameCenterClick);
            }
        }

        if (adConfig != null) {

            int ent_pastatus = adConfig.ent_pastatus;
            // The bottom image is chosen in this order: the mini-app icon when iSwitch is 1 and
            // both applet_id and icon are non-empty; else ent_paimage when iSwitch is 1,
            // ent_pastatus is 1 and the image is non-empty; otherwise the view is hidden.
            if (adConfig.iSwitch == 1 && adConfig.wxApplet != null && !TextUtils.isEmpty(adConfig.wxApplet.applet_id) && !TextUtils.isEmpty(adConfig.wxApplet.icon)) {
                bottomAd.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(getContext()).load(adConfig.wxApplet.icon).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(bottomAd);
            } else if (adConfig.iSwitch == 1 && ent_pastatus == 1) {
                String ent_paimage = adConfig.ent_paimage;
                if (!TextUtils.isEmpty(ent_paimage)) {
                    bottomAd.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(getContext()).load(ent_paimage).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(bottomAd);
                }

            } else {
                bottomAd.setVisibility(View.GONE);
            }


            // the activity type is the last character of the activity url
            if (adConfig != null && !TextUtils.isEmpty(adConfig.ent_paurl)) {

                String paUrl = adConfig.ent_paurl.trim();

                // Example: a trimmed URL ending in "activity_type=3" contains the key, so "3" is
                // passed to fetchBookDetail. Only one trailing character is taken, so
                // "activity_type=12" would pass "2". A URL without the key makes no call.
                int i = paUrl.indexOf(activityTypeKey);
                if (i != -1) {
                    presenter3.fetchBookDetail(paUrl.substring(paUrl.length() - 1));


                }

            }
        }

        // One popup is created here and reused for every long press. The chosen action returns
        // through onAction, which works on selectedBook as set by the holder.
        longPressDialog = new ShelfBookPopup();
        longPressDialog.setListener(this);
        gender = SpHelper.getInstance().getInt("SEX", 1);
        TextViewUtils.applyBoldFont(tvTitle);
    }

    /**
     * This listener is attached only inside the adConfig != null branch of initView, which is why
     * adConfig can be read here.
     */
    void onGameCenterClick(View v) {
        BaiduStatLogger.logGameCenterClick(getContext(), "书架");
        IntentUtils.openUrl(getContext(), adConfig.entUrl);
    }

    @Override
    protected int getRefreshMode() {
        return 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull-down asks the presenter to check for updates for the current gender rather than
        // rebuilding the list here.
        presenter3.checkBookUpdates(gender);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // The presenter3 check skips the load when visibility changes before the presenter is
        // available.
        if (isVisibleToUser && presenter3 != null) {
            presenter3.loadBooks(gender);
        }
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Both branches end in showBooks, so even a null or empty result shows the list with the
     * add-book entry and hides the empty view. A new ArrayList is passed in the empty case because
     * showBooks adds items to the list it receives.
     */
    public void onBooksLoaded(List books) {
        if (books != null && books.size() > 0) {
            hideEmptyView();
            showBooks(books);
        } else {
            CollectionManager.getInstance().getLastReadBook();

            hideEmptyView();
            showBooks(new ArrayList<>());
        }
    }

    /**
     * Each action is reported twice: once as a ParamAttr bean with type "2" and the shelf page
     * name, and once as a plain event carrying the book name. Empty strings are passed when there
     * is no book.
     */
    private void trackClickEvent(String event_name, String nick_name, String book_shelf_book_id, String book_shelf_book_name) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "2";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "书架";
        paramAttr.nick_name = nick_name;

        paramAttr.book_shelf_book_id = book_shelf_book_id;
        paramAttr.book_shelf_book_name = book_shelf_book_name;
        EventReporter.reportBeanEvent(getActivity(), "书架", event_name, nick_name, paramAttr);
        EventReporter.reportEvent(getActivity(), 0, event_name, nick_name, book_shelf_book_name);
    }

    /**
     * The "toAdd___" id marks the add-book row. BookHolder.bindBook compares against the same
     * literal, so the two must change together.
     */
    public BookListsBean createAddBookItem() {
        BookListsBean bean = new BookListsBean();
        bean._id = "toAdd___";
        return bean;
    }

    /**
     * Mutates the caller's list: the hot book goes to index 0 and the add-book entry is appended
     * last. The list must therefore accept add(). The add-book entry is always the final item,
     * which is what bindViewHolder's last-position check depends on.
     */
    public void showBooks(List books) {
        // Example: books [A, B] with hot book H become [H, A, B, add]. The hasFooter guard sets
        // the header holder only on the first load with a hot book, so later loads do not replace
        // it.
        BookListsBean hotBook = presenter3.getHotBook();
        if (hotBook != null) {
            books.add(0, hotBook);
            if (!adapter.hasFooter()) {
                adapter.setFooterViewHolder(new HeaderHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.book_shelf_list_header, null, false)));
            }
        }
        books.add(createAddBookItem());
        getAdapter().setItems(books);

        // The selection count is posted again after the list is replaced, so the edit toolbar
        // matches the presenter.
        if (editMode) {
            com.event.bus.EventBus.get().post(new EventPoster.IndexEvent(presenter3.selectedBooks.size()));
        }
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        // Hiding the empty view also posts colorPrimaryDark as the new bar colour.
        EventPoster.postSetBarColor(new EventPoster.IntValueEvent(
                ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)));
    }


    @OnClick(R.id.tv_edit_complete)
    public void onEditCompleteClick() {

        exitEditMode();
    }

    @OnClick(R.id.ivSearch)
    public void gotoSearch() {
        trackClickEvent("clickShelfTopSearch", "顶部搜索", "", "");
        SearchActivity.start(getActivity(), null);
    }

    @OnClick(R.id.sortMenu)
    public void sortMenu() {
        // The menu is anchored on the header view. The entry picked comes back through
        // sortMenuListener to handleSortMenuItem.
        BookShelfMenu.getInstance().show(header).setListener(sortMenuListener);

    }

    @OnClick(R.id.ivReadRecord)
    public void ivReadRecord() {

        trackClickEvent("clickShelfHistory", "阅读记录", "0", "");
        ReadRecordActivity.start(getActivity());
    }

    void handleSortMenuItem(BookShelfMenu.ShelfMenuClickType itemId) {
        switch (itemId) {
            case CLICK_TYPE_EDIT:// 编辑
                enterEditMode();
                break;
            case CLICK_TYPE_SORT:// 排序
                // The sort dialog is created on first use. If it is already showing it is
                // dismissed and then shown again.
                if (sortDialog == null) {
                    sortDialog = new SortDialog(getContext());
                }
                if (sortDialog.isShowing()) {
                    sortDialog.dismiss();
                }
                sortDialog.show();
                break;
            case CLICK_TYPE_HISTORY:// 记录
                ReadRecordActivity.start(getContext());
                break;
            case CLICK_TYPE_UPLOAD:// 上传
                startActivity(new Intent(getContext(), FileSystemActivity.class));
                break;
            case CLICK_TYPE_CACHE: // 缓存
                DownloadActivity.start(getContext());
                break;
        }
    }


    /**
     * The order is: swap the top icons for the done button, post CollectionEvent, then set
     * editMode and rebind every row so the checkboxes appear.
     */
    private void enterEditMode() {
        hideTopActions();
        postEditStartEvent();
        startEditing();
    }

    private void startEditing() {
        editMode = true;

        adapter.notifyDataSetChanged();
    }

    private void postEditStartEvent() {
        com.event.bus.EventBus.get().post(new EventPoster.CollectionEvent());
    }

    private void hideTopActions() {
        ivSearch.setVisibility(View.GONE);
        ivReadRecord.setVisibility(View.GONE);
        sortMenu.setVisibility(View.GONE);
        mTvEditComplete.setVisibility(View.VISIBLE);
    }

    public void exitEditMode() {
        // The selection is cleared first, so the rebind in endEditing shows no stale checks. Then
        // the top icons return, ClearCacheEvent is posted and the rows are rebound without
        // checkboxes.
        presenter3.resetSelection();
        showTopActions();
        postEditEndEvent();
        endEditing();
    }

    private void endEditing() {
        editMode = false;
        adapter.notifyDataSetChanged();
    }

    private void postEditEndEvent() {
        com.event.bus.EventBus.get().post(new EventPoster.ClearCacheEvent());
    }

    private void showTopActions() {
        ivSearch.setVisibility(View.VISIBLE);
        ivReadRecord.setVisibility(View.VISIBLE);
        sortMenu.setVisibility(View.VISIBLE);
        mTvEditComplete.setVisibility(View.GONE);
    }

    public boolean isEditMode() {
        return editMode;
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void clickSelectAll(EventPoster.SyncEvent event) {
        // Works as a toggle. If every book is already selected, the selection is cleared and
        // ToggleEvent(true) is posted. Otherwise all books are selected and ToggleEvent(false) is
        // posted. Either way the rows are rebound and the new count is posted.
        if (presenter3.isAllSelected()) {
            presenter3.resetSelection();
            com.event.bus.EventBus.get().post(new EventPoster.ToggleEvent(true));
        } else {
            presenter3.selectAll();
            com.event.bus.EventBus.get().post(new EventPoster.ToggleEvent(false));

        }
        adapter.notifyDataSetChanged();
        com.event.bus.EventBus.get().post(new EventPoster.IndexEvent(presenter3.selectedBooks.size()));
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void clickDelete(EventPoster.RefreshEvent event) {
        // This only opens the presenter's confirmation dialog. The selected books are removed from
        // there, not here.
        presenter3.showDeleteSelectedDialog();
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter is built on the first call and then reused, with the base adapter's footer
        // turned off. Code that uses the adapter field directly relies on this call having run
        // once.
        if (adapter == null) {
            adapter = new BookshelfAdapter(getRecyclerView());
            adapter.setFooterEnabled(false);
        }
        return adapter;
    }

    /**
     * Every row uses one layout and a BookHolder with view type 0. The hot-book header is the
     * holder that showBooks installs through setFooterViewHolder.
     */
    class BookshelfAdapter extends BaseRecyclerAdapter {
        /**
         * These paddings are in pixels, converted from 10 and 15 dp. The first and last rows get
         * the 15 dp value on their outer edge.
         */
        private int smallPadding = ScreenUtils.dpToPxRounded(10);
        private int largePadding = ScreenUtils.dpToPxRounded(15);

        public BookshelfAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_collect_book_lst;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int viewType) {
            return new BookHolder(view);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // A null data list counts as zero rows.
            return getData() != null ? getData().size() : 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition,
                                          boolean isSettling) {
            holder.bindData(getData().get(position));
        }


        @Override
        public void bindViewHolder(BaseViewHolder holder, int position) {
            // With the header holder set, position 0 gets no click listener or background.
            // Position 1 gets the rounded top, the last index gets the rounded bottom, and the
            // rest are plain. The click index is position - 1.
            if (hasFooter()) {
                if (position != 0) {
                    holder.itemView.setOnClickListener(createItemClickListener(position - 1));
                    bindItemViewHolder(holder, position, position - 1, settling);
                    if (position == 1) {
                        holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_bg_corners_top));
                    } else if (position == getData().size() - 1) {
                        holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_bg_corners_bottom));
                    } else {
                        holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_whit_bg));
                    }
                } else {
                    bindItemViewHolder(holder, position, position, settling);
                }
            } else {
                // Without a header, for [A, B, add] row 0 gets the rounded top with 15 dp top
                // padding, row 2 gets the rounded bottom with 15 dp bottom padding, and row 1 is
                // plain. The listener set here is replaced by the one BookHolder.bindBook
                // attaches, except for a hidden add-book row.
                holder.itemView.setOnClickListener(createItemClickListener(position));
                bindItemViewHolder(holder, position, position, settling);
                if (position == 0) {
                    holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_bg_corners_top));
                    holder.itemView.setPadding(smallPadding, largePadding, smallPadding, smallPadding);

                } else if (position == getData().size() - 1) {
                    holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_bg_corners_bottom));
                    holder.itemView.setPadding(smallPadding, smallPadding, smallPadding, largePadding);
                } else {
                    holder.itemView.setBackground(getResources().getDrawable(R.drawable.list_item_whit_bg));
                    holder.itemView.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
                }
            }

        }
    }

    @Override
    public void loadTasks() {
        // This loads under the same conditions as onVisibilityChanged: the fragment is visible to
        // the user and presenter3 is set.
        if (isUserVisible() && presenter3 != null) {
            presenter3.loadBooks(gender);
        }

    }

    @OnClick(R.id.bottomAd)
    public void onViewClicked() {
        // The presenter toast and both analytics reports run before any navigation.
        presenter3.showBookshelfToast();
        EventReporter.sendCountEvent(getActivity(), 0, "clickShelfAd", "书架广告点击");
        EventReporter.reportAdvertClick(getActivity(), "书架", "clickShelfAd", "书架广告点击", null);
        // Navigation targets in order: the mini app, when wx_applet_status is 1 and an applet id
        // exists; a login request posted as "main_login_web", when the URL's flag parameter is
        // "new" and the user is not logged in; otherwise the URL in WebViewActionActivity, with
        // the share copy attached if there is one.
        if (adConfig.wx_applet_status == 1 && adConfig.wxApplet != null && adConfig.wxApplet.applet_id != null) {
            WeChatMiniAppLauncher.openMiniApp(adConfig.wxApplet.applet_id, adConfig.wxApplet.jump_url);
        } else if (FormatUtils.getQueryParam(adConfig.ent_paurl, "flag").equals("new")
                && !presenter3.isLoggedIn()) {
            com.event.bus.EventBus.get().post("main_login_web", adConfig.ent_paurl);
        } else {
            Intent intent = new Intent();
            intent.putExtra("url", adConfig.ent_paurl);
            if (presenter3.shareCopy != null) {
                intent.putExtra("sharecopy", presenter3.shareCopy);
            }
            intent.setClass(getContext(), WebViewActionActivity.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * Serves both real books and the add-book entry. The entry's id and editMode decide which
     * views show and what taps do.
     */
    class BookHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.add)
        ImageView add;
        @BindView(R.id.tvAddBook)
        TextView tvAddBook;
        @BindView(R.id.tvRecommend)
        ImageView tvRecommend;
        @BindView(R.id.tvRecentUpdate)
        TextView tvRecentUpdate;
        @BindView(R.id.actor)
        TextView tvActor;
        @BindView(R.id.chk)
        CheckBox chk;

        @Override
        public void bindData(Object data) {
            bindBook((BookListsBean) data);
        }

        public BookHolder(View itemView) {
            super(itemView);
        }

        public void bindBook(BookListsBean book) {
            // The add-book row is hidden in edit mode, so only real books can be checked.
            // Otherwise it shows the add icon and text, clears title and author, opens
            // MainActivity on tap, and leaves long presses unconsumed.
            if (book._id.equals("toAdd___")) {
                if (editMode) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    chk.setVisibility(View.GONE);
                    icon.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                    tvAddBook.setVisibility(View.VISIBLE);
                    title.setText("");
                    tvActor.setText("");
                    tvRecommend.setVisibility(View.GONE);
                    tvRecentUpdate.setVisibility(View.GONE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackClickEvent("clickShelfAdd", "添加更多好书", "0", "");
                            MainActivity.start(getContext());
                        }
                    });
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return false;
                        }
                    });
                }
            } else {
                itemView.setVisibility(View.VISIBLE);
                // Books the presenter lists as added show the recommend badge instead of the
                // update badge. For other books the update badge shows only if recentUpdate is
                // true and the shelf is not in edit mode.
                if (presenter3.getAddedIds().contains(book._id)) {
                    tvRecommend.setVisibility(View.VISIBLE);
                    tvRecentUpdate.setVisibility(View.GONE);
                } else {
                    tvRecommend.setVisibility(View.GONE);
                    tvRecentUpdate.setVisibility((book.recentUpdate && !editMode) ? View.VISIBLE : View.GONE);
                }
                if (editMode) {
                    chk.setVisibility(View.VISIBLE);
                } else {
                    chk.setVisibility(View.GONE);

                }
                // The checked state is set from the presenter on every bind. Holders are recycled,
                // so skipping this would show another book's state.
                chk.setChecked(presenter3.isSelected(book));
                icon.setVisibility(View.VISIBLE);
                add.setVisibility(View.INVISIBLE);
                tvAddBook.setVisibility(View.INVISIBLE);
                title.setText(book.title);
                tvActor.setText(book.author);
                // The cover loads as RGB_565 with corners rounded by CornerTransform2 at 5, and
                // the default book image as placeholder.
                com.bumptech.glide.Glide.with(getActivity()).load(book.cover)
                        .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                                .transform(new CornerTransform2(getActivity(), 5)))
                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.book_default))
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(icon);
                // Local files open for reading on tap whether or not edit mode is on. Their popup
                // is shown with the flag true, where network books pass false.
                if (book.isLocalFile) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            markBookRead(book, getAdapterPosition());
                            trackClickEvent("clickShelfBook", "阅读书籍", book._id, book.title);
                            ReadActivityNew.start(getContext(), book);
                        }
                    });
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override

                        public boolean onLongClick(View v) {
                            selectedBook = book;
                            trackClickEvent("clickShelfPressBook", "书籍长按", book._id, book.title);
                            longPressDialog.show(v, book.title, true);
                            return false;
                        }
                    });
                } else {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // In edit mode a tap flips the checkbox and mirrors the change in the
                            // presenter. The isSelected checks stop a book from being added or
                            // removed twice. Unchecking also posts ToggleEvent(true), and the new
                            // count is posted after every tap.
                            if (editMode) {
                                chk.setChecked(!chk.isChecked());
                                if (chk.isChecked()) {
                                    if (!presenter3.isSelected(book)) {
                                        presenter3.select(book);
                                    }
                                } else {
                                    if (presenter3.isSelected(book)) {
                                        presenter3.deselect(book);
                                        com.event.bus.EventBus.get().post(new EventPoster.ToggleEvent(true));
                                    }
                                }
                                com.event.bus.EventBus.get().post(new EventPoster.IndexEvent(presenter3.selectedBooks.size()));
                            } else {
                                // The update badge is cleared and saved before the reader opens,
                                // so the row shows as read on return.
                                markBookRead(book, getAdapterPosition());
                                trackClickEvent("clickShelfBook", "阅读书籍", book._id, book.title);
                                ReadActivityNew.start(getActivity(), book);
                            }

                        }
                    });
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // In edit mode the long press is consumed and no popup appears.
                            // Otherwise the book is kept in selectedBook for onAction and the
                            // popup is shown.
                            boolean val = false;
                            if (editMode) {
                                val = true;
                            } else {
                                selectedBook = book;
                                trackClickEvent("clickShelfPressBook", "书籍长按", book._id, book.title);
                                longPressDialog.show(v, book.title, false);
                                val = true;
                            }
                            return val;
                        }
                    });
                }
            }
        }
    }

    class HeaderHolder extends BaseViewHolder {
        @BindView(R.id.lastRead)
        View lastRead;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.updated)
        TextView updated;
        @BindView(R.id.bookImg)
        ImageView bookImg;
        @BindView(R.id.author)
        TextView author;

        @Override
        public void bindData(Object data) {
            bindBook((BookListsBean) data);
        }

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void bindBook(BookListsBean book) {
            // The header is disabled while editing, so it cannot be tapped during selection.
            if (editMode) {
                itemView.setEnabled(false);
            } else {
                itemView.setEnabled(true);
            }
            // A null book hides the last-read block. Otherwise the block is filled from the book,
            // and tapping it opens the reader and logs "continue reading".
            if (book == null) {
                lastRead.setVisibility(View.GONE);
            } else {
                lastRead.setVisibility(View.VISIBLE);
                title.setText(book.title);
                updated.setText(book.shortIntro);
                author.setText(book.author);
                com.bumptech.glide.Glide.with(getContext()).load(book.cover).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().error(R.drawable.book_default))
                        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().transform(new CornerTransform2(bookImg.getContext(), 5))).into(bookImg);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackClickEvent("clickShelfReading", "继续阅读-封面图片", book._id, book.title);
                        ReadActivityNew.start(getActivity(), book);
                    }
                });
            }
        }
    }


    /**
     * Clears the update flag, saves the book through CollectionManager, then rebinds only that
     * row. For example, position 3 rebinds row 3 alone.
     */
    private void markBookRead(BookListsBean book, int position) {
        book.recentUpdate = false;
        CollectionManager.getInstance().updateBook(book);
        getAdapter().notifyItemChanged(position);
    }

    private ShelfBookPopup longPressDialog = null;

    @Override
    public void onAction(int action) {
        if (selectedBook != null) {
            if (action == 1) {
                trackClickEvent("clickShelfPressDetail", "长按书籍详情", selectedBook._id, selectedBook.title);
                BookDetialActivity.start(getActivity(), selectedBook._id);
            } else if (action == 2) {

                trackClickEvent("clickShelfPressDownload", "长按缓存全本", selectedBook._id, selectedBook.title);
                presenter3.downloadBook(selectedBook);
            } else if (action == 3) {

                trackClickEvent("clickShelfPressDelete", "长按删除", selectedBook._id, selectedBook.title);
                presenter3.confirmDeleteBook(selectedBook._id, gender);
            } else if (action == 4) {

                trackClickEvent("clickShelfPressManage", "长按批量管理", selectedBook._id, selectedBook.title);
                ShelfEditActivity.start(getActivity());
            } else if (action == 5) {

                trackClickEvent("clickShelfPressCancel", "长按取消", selectedBook._id, selectedBook.title);
            }
        }
    }

    /**
     * Holds the last long-pressed book between the popup showing and onAction running.
     */
    public BookListsBean selectedBook = null;

    CommitDialog downloadTipDialog;
    CommitDialog downloadCompleteDialog;

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public synchronized void eDownloadMessage(DownloadInfo info) {
        // Acts only when the fragment is added, visible, user-visible and resumed. Status 1 shows
        // the added-to-downloads dialog, status 3 shows the completion dialog, and other statuses
        // are ignored. synchronized serialises calls on this instance.
        if (isAdded() && isVisible() && getUserVisibleHint() && isResumed() && info != null) {
            switch (info.status) {
                case 1:
                    String message = info.bookTitle;
                    showAddedToDownloadDialog(message);
                    break;

                case 3:
                    String message2 = info.bookTitle;
                    showDownloadCompleteDialog(message2);
                    break;

            }
        }
    }


    /**
     * Shared by both download dialogs. The left button opens DownloadActivity, but only while the
     * host activity exists and is not finishing.
     */
    private CommitDialog.CommitDialogCallback tipDialogListener = new CommitDialog.CommitDialogCallback() {

        @Override
        public boolean onRightClick() {
            return false;
        }

        @Override
        public boolean onLeftClick() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                DownloadActivity.start(getActivity());
            }
            return false;
        }
    };

    /**
     * The dialog is built once and reused. The message puts the book title in 《》 followed by a
     * line break.
     */
    public void showAddedToDownloadDialog(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (downloadTipDialog == null) {
                downloadTipDialog = new CommitDialog(getActivity(), "前往查看", "我知道了",
                        "下载提示");
                downloadTipDialog.setCallback(tipDialogListener);
            }
            String msg = String.format("《%s》\n已经加入下载列表", message);
            downloadTipDialog.showMessage(msg);
        }
    }

    public void showDownloadCompleteDialog(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The added-to-downloads dialog is dismissed first, so the two dialogs never show
            // together.
            if (downloadTipDialog != null && downloadTipDialog.isShowing()) {
                downloadTipDialog.dismiss();
            }
            if (downloadCompleteDialog == null) {
                downloadCompleteDialog = new CommitDialog(getActivity(), "前往查看", "我知道了",
                        "下载提示");
                downloadCompleteDialog.setCallback(tipDialogListener);
            }
            String msg = String.format("《%s》\n已经下载完成！", message);
            downloadCompleteDialog.showMessage(msg);
        }
    }

    /**
     * As a field initializer this is set when the fragment is constructed, before the sort menu
     * can be opened.
     */
    private BookShelfMenu.ShelfMenuListener sortMenuListener = this::handleSortMenuItem;
}
