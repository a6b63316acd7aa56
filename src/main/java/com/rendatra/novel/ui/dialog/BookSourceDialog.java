/*
 * Shows the given book sources in a vertical list and reports the one tapped. onCreateView
 * inflates and binds the layout, attaches the lazily built adapter and loads sources when there
 * are any. It sets an item click that marks just the tapped source through isCharge, keeps it as
 * selectedSource and calls closeDialog. closeDialog, also reached by tapping left_space, offers
 * the pick to listener and dismisses unless the listener returns true; with no listener it simply
 * dismisses. Each row shows the source's name and update line, and checks the row matching
 * currentSource.
 */
package com.rendatra.novel.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.DateUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.BookSource;

import java.util.List;

/**
 * Full-screen dialog anchored to the bottom that lists book sources. The caller sets sources and
 * currentSource before showing it, and may set listener to get the pick and keep it open.
 */
public class BookSourceDialog extends DialogFragment {
    @BindView(R.id.listView)
    RecyclerView listView;
    BookSourceAdapter adapter;
    List<BookSource> sources;
    BookSource selectedSource;
    String currentSource;
    SourceSelectListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0)); //去掉默认边角

        // Window size is set here, once the dialog window exists, while onCreateView only asks for
        // no title. MATCH_PARENT in both directions makes the dialog cover the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);  //位置
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is attached, so this runs before
        // anything else.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.booksource_dialog, container, false);
        ButterKnife.bind(this, view);
        // getAdapter builds the adapter on first use from listView, so ButterKnife must have bound
        // listView before this call.
        listView.setAdapter(getAdapter());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        // With null or empty sources the adapter is not given items here.
        if (sources != null && sources.size() > 0) {
            getAdapter().setItems(sources);
        }

        getAdapter().setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<BookSource>() {
            @Override
            public void onItemClick(View view, BookSource item, int position) {
                // Clearing every source first leaves isCharge true on exactly one item, the tapped
                // one. The loop walks sources, and the tapped item comes from the same list,
                // because the adapter was filled from it.
                for (BookSource source : sources) {
                    source.isCharge = false;
                }
                item.isCharge = true;
                selectedSource = item;
                // closeDialog runs right after the pick, so the listener already sees the new
                // selectedSource.
                getAdapter().notifyDataSetChanged();
                closeDialog();
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Until a row is tapped, selectedSource is null, so a tap on left_space hands null to the
     * listener.
     */
    @OnClick(R.id.left_space)
    void closeDialog() {
        if (listener != null) {
            // A true result keeps the dialog open. A false result dismisses it.
            boolean isIntercept = listener.interceptSelection(selectedSource);
            if (!isIntercept) {
                this.dismiss();
            }

        } else {
            this.dismiss();
        }

    }
    /**
     * Created once and then reused. Its view is whatever listView held at the first call.
     */
    public BookSourceAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BookSourceAdapter(listView);
        }
        return adapter;
    }
    public interface SourceSelectListener {
        boolean interceptSelection(BookSource selectedSource);

        boolean onCancel();
    }

    /**
     * Single-type adapter: every row uses item_source and a TagsHolder, and binding casts the item
     * at the given position to BookSource.
     */
    class BookSourceAdapter extends BaseRecyclerAdapter {
        public BookSourceAdapter(RecyclerView view) {
            super(view);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_source;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int type) {
            return createHolder(view, type);
        }

        protected TagsHolder createHolder(View view, int type) {
            return new TagsHolder(view);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder_, int position, int rawPosition, boolean isSettling) {
            TagsHolder holder = (TagsHolder) holder_;
            bindTagsHolder(holder, position, rawPosition, isSettling);
        }

        protected void bindTagsHolder(TagsHolder holder, int position, int type, boolean state) {
            holder.bindSource((BookSource) getData().get(position));
        }
    }

    class TagsHolder extends BaseViewHolder {
        @BindView(R.id.sourceCb)
        CheckBox sourceCb;
        @BindView(R.id.dec)
        TextView dec;
        @BindView(R.id.listRow)
        LinearLayout listRow;
        @BindView(R.id.update)
        TextView update;
        @BindView(R.id.current)
        TextView current;

        @Override
        public void bindData(Object item) {
            bindSource((BookSource) item);
        }

        public TagsHolder(View itemView) {
            super(itemView);
        }

        /**
         * A source with a non-zero type is matched against currentSource by its type as text, so
         * type 3 matches "3". A type 0 source is matched by _id and also shows the update line. On
         * a match the current label shows and the box is checked. Otherwise both are cleared,
         * which matters because holders are reused for other rows.
         */
        public void bindSource(BookSource source) {
            dec.setText(source.name);
            if (source.type != 0) {
                update.setVisibility(View.GONE);
                if (currentSource.equals(source.type + "")) {
                    current.setVisibility(View.VISIBLE);
                    sourceCb.setChecked(true);
                } else {
                    current.setVisibility(View.GONE);
                    sourceCb.setChecked(false);
                }

            } else {
                update.setVisibility(View.VISIBLE);
                if (source._id.equals(currentSource)) {
                    current.setVisibility(View.VISIBLE);
                    sourceCb.setChecked(true);
                } else {
                    current.setVisibility(View.GONE);
                    sourceCb.setChecked(false);
                }
            }
            // Set for every row, even when the line is hidden: the formatted update date, a colon,
            // then the last chapter.
            update.setText(DateUtils.formatDateString(source.updated)+":"+source.lastChapter);
        }

    }
}
