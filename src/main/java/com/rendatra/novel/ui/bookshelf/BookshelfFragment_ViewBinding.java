/*
 * Wires BookshelfFragment's layout to its fields and click handlers. The constructor looks up each
 * view by id in the given root and stores it on the target. For five clickable views it also
 * attaches a debouncing listener that calls the matching fragment method. Private copies of those
 * five views let unbind detach their listeners after the target's fields are cleared. Construction
 * must come first, and unbind may run only once, because it nulls target and a second call throws.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookshelfFragment_ViewBinding<T extends BookshelfFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the marker that the
     * bindings are already cleared.
     */
    protected T target;
    /**
     * Kept apart from the fragment's field so the listener can still be removed in unbind after
     * that field is nulled.
     */
    private View searchView;
    private View readRecordView;
    private View sortMenuView;
    private View editCompleteView;
    private View bottomAdView;

    /**
     * findRequiredView throws if an id is missing from view, and the string names the field and
     * method in that error. A layout lacking any of these ids therefore fails here rather than
     * later with a null field.
     */
    public BookshelfFragment_ViewBinding(final T target, View view) {
        this.target = target;
        target.header = Utils.findRequiredView(view, R.id.header, "field 'header'");
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.ivAppLogo, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.ivSearch, "field 'ivSearch' and method 'gotoSearch'");
        target.ivSearch = view2;
        this.searchView = view2;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on
        // search reaches gotoSearch once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoSearch();
            }
        });
        target.gameCenter = Utils.findRequiredView(view, R.id.gameCenter, "field 'gameCenter'");
        View view3 = Utils.findRequiredView(view, R.id.ivReadRecord, "field 'ivReadRecord' and method 'ivReadRecord'");
        target.ivReadRecord = view3;
        this.readRecordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ivReadRecord();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.sortMenu, "field 'sortMenu' and method 'sortMenu'");
        target.sortMenu = view4;
        this.sortMenuView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sortMenu();
            }
        });
        target.fake_status_bar = Utils.findRequiredView(view, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
        View view5 = Utils.findRequiredView(view, R.id.tv_bookshelf_edit_complete, "field 'mTvEditComplete' and method 'onEditCompleteClick'");
        // castView throws, naming the field, if the view under this id is not a TextView. The
        // uncast view5 is kept for listener removal in unbind.
        target.mTvEditComplete = Utils.castView(view5, R.id.tv_bookshelf_edit_complete, "field 'mTvEditComplete'", TextView.class);
        this.editCompleteView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditCompleteClick();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.bottom_ad, "field 'bottomAd' and method 'onViewClicked'");
        target.bottomAd = Utils.castView(view6, R.id.bottom_ad, "field 'bottomAd'", ImageView.class);
        this.bottomAdView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking it makes a second unbind throw
        // IllegalStateException instead of touching an absent target.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.header = null;
        t.tvTitle = null;
        t.ivSearch = null;
        t.gameCenter = null;
        t.ivReadRecord = null;
        t.sortMenu = null;
        t.fake_status_bar = null;
        t.emptyView = null;
        t.mTvEditComplete = null;
        t.bottomAd = null;
        // Listener removal relies on the private view copies, since the target's fields were
        // nulled just above. Without it the views would keep the anonymous listeners, and those
        // listeners hold target.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.readRecordView.setOnClickListener(null);
        this.readRecordView = null;
        this.sortMenuView.setOnClickListener(null);
        this.sortMenuView = null;
        this.editCompleteView.setOnClickListener(null);
        this.editCompleteView = null;
        this.bottomAdView.setOnClickListener(null);
        this.bottomAdView = null;
        // Nulling target last is what makes the guard at the top reject any later call.
        this.target = null;
    }
}
