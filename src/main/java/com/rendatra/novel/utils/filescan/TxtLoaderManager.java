/*
 * Starts the text-file scan through the activity's support LoaderManager and routes the finished
 * cursor into TxtFileLoader.loadFiles, which reports the file list to the caller's
 * FileListCallback.
 */
package com.rendatra.novel.utils.filescan;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class TxtLoaderManager {

    public interface FileListCallback {
        void onFilesLoaded(List<File> files);
    }

    static class LoaderCallbacksImpl implements LoaderManager.LoaderCallbacks {
        /**
         * Held weakly so the callbacks do not keep the activity alive; if the activity has been
         * collected, null reaches the factory.
         */
        protected WeakReference<Context> contextRef;
        protected FileListCallback listener;

        public LoaderCallbacksImpl(Context context, FileListCallback listener) {
            this.contextRef =new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return CursorLoaderFactory.create(contextRef.get(), id, args);
        }

        public void deliverCursor(Loader<Cursor> loader, Cursor data) {
            ((TxtFileLoader) loader).loadFiles(data, listener);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            deliverCursor(loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }

    public static void load(FragmentActivity activity, FileListCallback callback) {
        // Id 1 is the id CursorLoaderFactory turns into a TxtFileLoader. A second call with the
        // same activity reuses the existing loader rather than starting a new query.
        activity.getSupportLoaderManager().initLoader(1, null, new LoaderCallbacksImpl(activity, callback));
    }
}
