/*
 * Shows the shelf's books in a three-column grid where the user checks books for deletion.
 * Selection state lives in ShelfEditPresenter, and the activity only reflects it. Tapping a cover
 * toggles its checkbox and asks the presenter to select or deselect that book. setBooks and
 * updateSelection refresh the grid, the toolbar's select-all label and the delete count. The
 * toolbar's right button calls toggleSelectAll, the delete view calls showDeleteDialog, injection
 * happens in initView, and the adapter is created lazily on the first getAdapter call.
 */
package com.rendatra.novel.ui.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.appbar.ToolbarTitleSure;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

import java.util.List;

public class ShelfEditActivity extends PullToRefreshRecyclerActivityView<ShelfEditPresenter> {

    @BindView(R.id.delete)
    TextView delete;
    /**
     * Created once in getAdapter and reused afterwards; null until then.
     */
    EditBookAdapter adapter;
    /**
     * Kept after setup so updateSelection can change the right-hand label later. It is null until
     * setupRefreshLayout runs.
     */
    ToolbarTitleSure appBarBuilder;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShelfEditActivity.class));
    }

    @Override
    protected int onArrange() {
        return 2;
    }

    @Override
    protected void setupRefreshLayout() {
        super.setupRefreshLayout();
        // Setup the action bar
        this.appBarBuilder = new ToolbarTitleSure();
        // The title reads "edit bookshelf" and the right label "select all". A zero back-icon
        // resource is set, and the left-space listener closes the screen with finish.
        TransAppBarFragment frag = this.appBarBuilder.setTitleText("编辑书架").setSureLabel("全选").setBackIconRes(0).setLeftSpaceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).createFragment();
        // The right-side button toggles selecting and clearing all books through the presenter.
        // updateSelection keeps its label in step.
        this.appBarBuilder.setRightSpaceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleSelectAll();
            }
        });
        // commitAllowingStateLoss lets the app bar be replaced even after state has been saved, at
        // the cost that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, frag).commitAllowingStateLoss();
        setContentLayout(R.color.white);
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectShelfEditActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_edit_list;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, matching bindBook, which sizes each item to a third of the screen width.
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The footer is turned off once, at creation; later calls return the same adapter
        // untouched.
        if (this.adapter == null) {
            this.adapter = new EditBookAdapter(getRecyclerView());
            this.adapter.setFooterEnabled(false);
        }
        return this.adapter;
    }

    /**
     * Replaces the adapter's items with the given list. Going through getAdapter means this works
     * even before the adapter was first requested.
     */
    public void setBooks(List<BookListsBean> books) {
        BaseRecyclerAdapter adapter = getAdapter();
        adapter.setItems(books);
    }

    /**
     * A null or empty selection resets both labels. With three books selected, the toolbar shows
     * "deselect all" and delete reads 删除3本 ("delete 3 books").
     */
    public void updateSelection(List<BookListsBean> selected) {
        if (selected != null && selected.size() > 0) {
            this.appBarBuilder.setSureLabel("取消全选");
            delete.setText("删除" + selected.size() + "本");
        } else {
            this.appBarBuilder.setSureLabel("全选");
            delete.setText("删除");
        }
    }

    /**
     * Bound to the delete view by its binding class; it only asks the presenter to show its delete
     * dialog.
     */
    @OnClick
    public void onClick() {
        presenter.showDeleteDialog();
    }

    /**
     * Uses a single item type and layout. The position from bindItemViewHolder indexes getData
     * directly.
     */
    class EditBookAdapter extends BaseRecyclerAdapter {

        public EditBookAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_edit_book_lst;
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int type) {
            return new BookHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            // Always 0, so every item uses item_edit_book_lst and a BookHolder.
            return 0;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            holder.onBind(getData().get(position), position);
        }
    }

    /**
     * An inner, not static, class so it can reach the activity's presenter to read and change the
     * selection.
     */
    class BookHolder extends BaseViewHolder {

        @BindView(R.id.chk)
        CheckBox chk;

        @BindView(R.id.ll_edit_book)
        LinearLayout ll_edit_book;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.tv_progress)
        TextView tv_progress;

        @Override
        public void bindData(Object data) {
            onBindBook((BookListsBean) data);
        }

        /**
         * Routes the adapter's untyped bind to bindBook. bindData instead goes to onBindBook,
         * which does nothing.
         */
        @Override
        public void onBind(Object data, int position) {
            bindBook((BookListsBean) data, position);
        }

        public BookHolder(View view) {
            super(view);
        }

        public void bindBook(final BookListsBean book, int position) {
            // Runs the base onBind with the book first, then sets up this holder's own views.
            super.onBind(book, position);
            ViewGroup.LayoutParams params = ll_edit_book.getLayoutParams();
            // Width is a third of the screen, so a 1080 px screen gives 360 px per item, matching
            // the three grid columns.
            params.width = ScreenUtils.getScreenWidth() / 3;
            ll_edit_book.setLayoutParams(params);
            title.setText(book.title);
            // Progress comes from ReadSettings by book id. An index of 0 shows 未读 ("unread");
            // otherwise 12, for example, shows 读到12章 ("read to chapter 12").
            int index = ReadSettings.getInstance().getChapterIndex(book._id);
            tv_progress.setText(index == 0 ? "未读" : "读到" + index + "章");
            // The cover decodes as RGB_565 (two bytes per pixel), is rounded by CornerTransform2
            // with 5, and shows book_default until loaded.
            Glide.with(getBaseContext()).load(book.cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(getBaseContext(), 5)))
                    .apply(new RequestOptions().placeholder(R.drawable.book_default)).transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            // The check state is re-read from the presenter on every bind, because recycled
            // holders may still show another book's check.
            chk.setChecked(ShelfEditActivity.this.presenter.isSelected(book));
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box is flipped first, then the presenter is made to agree. The
                    // isSelected checks keep a book from being selected or deselected twice.
                    chk.setChecked(!chk.isChecked());
                    if (chk.isChecked()) {
                        if (!ShelfEditActivity.this.presenter.isSelected(book)) {
                            ShelfEditActivity.this.presenter.selectBook(book);
                        }
                    } else {
                        if (ShelfEditActivity.this.presenter.isSelected(book)) {
                            ShelfEditActivity.this.presenter.deselectBook(book);
                        }
                    }
                }
            });
        }

        public void onBindBook(BookListsBean book) {
        }
    }
}
