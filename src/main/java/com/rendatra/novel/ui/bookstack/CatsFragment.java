/*
 * Shows categories in a vertical pull-to-refresh list, one row per category with its name and book
 * count. A pull starts presenter.loadCats, and showCats puts the returned items into the adapter.
 * The adapter is created on the first getAdapter call and reused after that, so the recycler view
 * must exist by then. CatsHolder binds each row from a CatsList.Cat.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.service.entity.CatsList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CatsFragment extends PullToRefreshRecyclerFragmentView<CatsPresenter> {
    class CatsAdapter extends BaseRecyclerAdapter {
        public CatsAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_cat;
        }

        @Override
        protected int getItemType(int position) {
            // Every row has the same type, so one layout, item_cat, serves the whole list.
            return 0;
        }

        @Override
        protected BaseViewHolder createViewHolder(View v, int viewType) {
            return createHolder(v, viewType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, int rawPosition, boolean isSettling) {
            bindHolder((CatsHolder) viewHolder, position, rawPosition, isSettling);
        }

        protected CatsHolder createHolder(View v, int viewType) {
            return new CatsHolder(v);
        }

        protected void bindHolder(CatsHolder holder, int position, int viewType, boolean isItem) {
            // The adapter data is cast to CatsList.Cat, so only items of that type may be passed
            // to showCats.
            holder.bindCat((CatsList.Cat)getData().get(position));
        }
    }

    class CatsHolder extends BaseViewHolder {
        public CatsHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.book_count)
        TextView bookCount;

        @Override
        public void bindData(Object data) {
            // Generic binding path; it casts and then fills the row the same way as bindCat.
            bindCat((CatsList.Cat)data);
        }

        public void bindCat(CatsList.Cat item) {
            name.setText(item.name);
            // Appending "" turns the count into text for setText.
            bookCount.setText(item.bookCount+"");
        }
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector)getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_verticalscroll;
    }

    @Override
    protected int getRefreshMode() {
        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadCats();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public void showCats(List<CatsList.Cat> items) {
        // Goes through getAdapter, so this also works before the adapter has been created.
        getAdapter().setItems(items);
    }

    CatsAdapter adapter;
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created once and then reused; later calls return the same adapter.
        if (adapter == null) {
            adapter = new CatsAdapter(getRecyclerView());
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<CatsList.Cat>() {
                @Override
                public void onItemClick(View v, CatsList.Cat item, int position) {

                }
            });
        }
        return adapter;
    }
}
