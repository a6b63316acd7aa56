/*
 * Base for fragments that show files through a FileListAdapter and report the selection in it;
 * each count is 0 and getFiles returns null until a subclass sets adapter.
 */
package com.rendatra.novel.ui.book;

import android.support.v4.app.Fragment;

import java.io.File;
import java.util.List;

public abstract class FileFragment extends Fragment {

    protected Callback callback;

    protected boolean visible;

    protected FileListAdapter adapter;

    /**
     * Unlike setVisibleFlag, this also selects or clears every item, but only once an adapter
     * exists; before that it changes nothing, not even the flag.
     */
    public void setVisible(boolean visible) {
        if (adapter != null) {
            this.visible = visible;
            adapter.selectAll(visible);
        }
    }

    public void setVisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisibleFlag() {
        return visible;
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getSelectedCount();
    }

    public List<File> getFiles() {
        return adapter != null ? adapter.getSelectedFiles() : null;
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.countFiles();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onLoaded();

        void onVisibilityChanged(boolean visible);
    }

}
