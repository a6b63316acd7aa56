/*
 * ButterKnife binding for FileSystemActivity: the constructor looks up four views in source by id
 * and assigns them to the target's fields, failing if any view is missing or of the wrong type.
 * unbind nulls those fields and drops the target.
 */
package com.rendatra.novel.ui.book;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class FileSystemActivity_ViewBinding<T extends FileSystemActivity> implements Unbinder {
    protected T target;

    public FileSystemActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mCbSelectAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.file_system_cb_selected_all, "field 'mCbSelectAll'", TextView.class);
        target.mBtnAddBook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.file_system_btn_add_book, "field 'mBtnAddBook'", TextView.class);
        target.mVp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
        target.mTlIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCbSelectAll = null;
        target.mBtnAddBook = null;
        target.mVp = null;
        target.mTlIndicator = null;

        this.target = null;
    }
}
