/*
 * Screen for choosing reading preferences. Three grids list male, female and press categories, two
 * images pick a gender, and a save menu item submits the choice. Selection state lives in
 * HobbyPresenter: this class starts the loads and forwards taps as toggle or save calls. It
 * redraws when results arrive through showCategories and updateGenderSelection. Listeners come
 * from separate factory classes, and the static access$ methods let them reach the private
 * handlers. The size of presenter.selectedCategories gates both the redraw after a toggle and the
 * save action.
 */
package com.rendatra.novel.ui.user.data;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.service.entity.HobbyCats;

public class UserHobbyActivity extends ActivityView<HobbyPresenter> {

    @BindView(R.id.rcyBoyLook)
    RecyclerView rcyBoyLook;
    @BindView(R.id.rcyGirlLook)
    RecyclerView rcyGirlLook;
    @BindView(R.id.rcyPublish)
    RecyclerView rcyPress;
    @BindView(R.id.tvHobbyTips)
    TextView tvHobbyTips;
    @BindView(R.id.tvBoyLook)
    TextView tvBoyLook;
    @BindView(R.id.tvGirlLook)
    TextView tvGirlLook;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_man_sel)
    ImageView ivManSel;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.iv_woman_sel)
    ImageView ivWomnSel;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tvPublish)
    TextView tvPublish;

    AppBarFragment appBar;

    /**
     * The adapters stay null until the first showCategories call creates them; after that they are
     * reused.
     */
    HobbyAdapter boyAdapter = null;
    HobbyAdapter girlAdapter = null;
    HobbyAdapter pressAdapter = null;

    @Override
    protected void onCreate(final Bundle b) {
        super.onCreate(b);
        // onArrange runs right after super.onCreate and before setContentLayout, and it starts the
        // category and gender loads.
        onArrange();
        setContentLayout(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_hobby;
    }

    final void onBackClick(final View v) {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(final boolean hasCapture) {

    }

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectUserHobbyActivity(this);
    }

    /**
     * 安排页面
     */
    void onArrange() {
        appBar = new AppBarFragment().onVipClick()
                .setNavigationClickListener(HobbyItemClickListener.create(this))
                .setToolbarBackground(R.color.white)
                .setTitle("选择偏好")
                .setMenuRes(R.menu.menu_save)
                .setMenuItemClickListener(HobbyMenuItemListener.create(this))
                .setNavigationIcon(R.drawable.ic_back_black)
                .onVipClick();
        appBar.setArguments(AppBarFragment.createArguments(1,""));

        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();

        // The loading dialog is shown before the hobby request. The grids get their layout
        // managers here, but adapters are only attached later in showCategories.
        showLoadingDialog();
        presenter.loadHobbies();
        setupRecycler(rcyBoyLook);
        setupRecycler(rcyGirlLook);
        setupRecycler(rcyPress);
        ivMan.setOnClickListener(HobbyViewClickListener.create(this));
        ivWoman.setOnClickListener(HobbyTagClickListener.create(this));
        presenter.loadSex();
    }

    private boolean onSaveMenuClick(final MenuItem m) {
        // Saves only when the tapped item's title is exactly "保存" and at least one category is
        // selected. The "userlikebooks" event is posted before submitCategories is called. The
        // method returns false whether or not it saved.
        if (m.getTitle() != null && m.getTitle().equals("保存") && presenter.selectedCategories.size() > 0)
        {
            com.event.bus.EventBus.get().post("userlikebooks","");
            presenter.submitCategories();

        }
        return false;
    }

    private void onManClick(final View v) {
        // 1 is the value updateGenderSelection draws as the man option; onWomanClick sends 2.
        presenter.saveSex(1);
    }

    private void onWomanClick(final View v) {
        presenter.saveSex(2);
    }

    /**
     * For sex 1 or 2, shows the confirm drawable on that option's overlay image and selects its
     * label while clearing the other option. Any other value, for example 0, clears both options.
     */
    public void updateGenderSelection(final int sex) {

        if (sex == 1) {
            ivManSel.setImageResource(R.drawable.preferences_btn_confirm);
            tvMan.setSelected(true);
            ivWomnSel.setImageResource(R.color.transparent);
            tvWoman.setSelected(false);
        } else if (sex == 2) {
            ivManSel.setImageResource(R.color.transparent);
            tvMan.setSelected(false);
            ivWomnSel.setImageResource(R.drawable.preferences_btn_confirm);
            tvWoman.setSelected(true);
        } else {
            ivManSel.setImageResource(R.color.transparent);
            tvMan.setSelected(false);
            ivWomnSel.setImageResource(R.color.transparent);
            tvWoman.setSelected(false);
        }
    }

    /**
     * 初始化
     */
    private void setupRecycler(final RecyclerView rcy) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rcy.setLayoutManager(gridLayoutManager);
        rcy.setHasFixedSize(true);
        rcy.setNestedScrollingEnabled(false);
        rcy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                    final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                applySpacing(outRect, view, parent, 16, 95, 15, 0);
                // With 3 spans, positions 0 to 2 fill the first row, so every later item gets a
                // 16dp top gap.
                if (parent.getChildAdapterPosition(view) >= 3) {
                    outRect.top = DensityUtils.dpToPx(view.getContext(), 16);
                }


            }

            /**
             * 按子项所在列计算其左偏移
             * @param outRect 输出的偏移
             * @param view 子项视图
             * @param parent recyclerView
             * @param column_spacing_left 左右边距
             * @param column_item_width 列宽
             * @param column_item_spacing 列间距
             * @param row_item_spacing 每列额外占用的宽度
             */
            private void applySpacing(final Rect outRect, final View view, final RecyclerView parent,
                    final float column_spacing_left, final float column_item_width, final float column_item_spacing,
                    final float row_item_spacing) {
                final float spacing0 = DensityUtils.dpToPx(view.getContext(), column_item_spacing);
                final float spacing1 = DensityUtils.dpToPx(view.getContext(), row_item_spacing);
                final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                final int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // Example with 1px per dp, a 400px screen and 3 spans: width = 400 − 16·2 − (0 +
                // 95 + 15)·3 = 38, itemWidth ≈ 12.67 and itemSpacing ≈ 6.33. After the int cast,
                // spans 0, 1 and 2 get left offsets 15, 21 and 27.
                final float width = DensityUtils.screenWidth(view.getContext())
                        - DensityUtils.dpToPx(view.getContext(), column_spacing_left) * 2
                        - (spacing1 + (DensityUtils.dpToPx(view.getContext(), column_item_width)
                        + spacing0)) * spanCount;
                final float itemWidth = width / spanCount;
                final float itemSpacing = itemWidth / (spanCount - 1);
                outRect.left = (int) (position * itemSpacing + spacing0);
            }

        });
    }

    /**
     * The first call builds each adapter from its list with tag 0, 1 or 2 and attaches it. Later
     * calls do not pass categories to the existing adapters and only call notifyDataSetChanged on
     * them. Item callbacks are set again on every call.
     */
    public void showCategories(final HobbyCats categories) {
        if (boyAdapter == null) {
            boyAdapter = new HobbyAdapter(rcyBoyLook, categories.category_male_list, 0);
            rcyBoyLook.setAdapter(boyAdapter);
        } else {
            boyAdapter.notifyDataSetChanged();
        }
        if (girlAdapter == null) {
            girlAdapter = new HobbyAdapter(rcyGirlLook, categories.category_female_list, 1);
            rcyGirlLook.setAdapter(girlAdapter);
        } else {
            girlAdapter.notifyDataSetChanged();
        }
        if (pressAdapter == null) {
            pressAdapter = new HobbyAdapter(rcyPress, categories.category_press_list, 2);
            rcyPress.setAdapter(pressAdapter);
        } else {
            pressAdapter.notifyDataSetChanged();
        }

        boyAdapter.setOnItemClickCallback(HobbyItemSelectedListener.create(this));

        girlAdapter.setOnItemClickCallback(HobbyItemLongClickListener.create(this));

        pressAdapter.setOnItemClickCallback(HobbyItemChildClickListener.create(this));
    }

    /**
     * Toggles the tapped male category by position. It redraws that cell and calls
     * refreshSaveState only while five or fewer categories are selected, so above five the cell is
     * not redrawn. onGirlItemClick and onPressItemClick follow the same pattern for their own
     * grids.
     */
    final void onBoyItemClick(final View v, final Object obj, final int pos) {
        presenter.toggleMaleCategory(pos);
        if (presenter.selectedCategories.size() <= 5) {
            boyAdapter.notifyItemChanged(pos);
            refreshSaveState();
        }
    }

    final void onGirlItemClick(final View v, final Object obj, final int pos) {
        presenter.toggleFemaleCategory(pos);
        if (presenter.selectedCategories.size() <= 5) {
            girlAdapter.notifyItemChanged(pos);
            refreshSaveState();
        }
    }

    final void onPressItemClick(final View v, final Object obj, final int pos) {
        presenter.togglePressCategory(pos);
        if (presenter.selectedCategories.size() <= 5) {
            pressAdapter.notifyItemChanged(pos);
            refreshSaveState();
        }
    }

    public void refreshSaveState() {
        if (presenter.selectedCategories.size() > 0) {
        }
    }

    /**
     * These static bridges let the listener classes in this package call the private handlers
     * onSaveMenuClick, onManClick and onWomanClick.
     */
    static boolean access$9400(UserHobbyActivity activity, MenuItem item) {
        return activity.onSaveMenuClick(item);
    }

    static void access$9500(UserHobbyActivity activity, View view) {
        activity.onManClick(view);
    }

    static void access$9700(UserHobbyActivity activity, View view) {
        activity.onWomanClick(view);
    }
}
