/*
 * Queries the external media store for files whose path ends in .txt and turns the rows into a
 * list of existing regular files for a callback. The query is configured once at construction. The
 * loader framework runs it, and the cursor it produces is passed back into loadFiles.
 */
package com.rendatra.novel.utils.filescan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxtFileLoader extends CursorLoader {
    private static final Uri contentUri = Uri.parse("content://media/external/file");
    private static final String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME};

    public TxtFileLoader(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setUri(contentUri);
        setProjection(projection);
        // The path column is matched with LIKE against the pattern below, so "/sdcard/a.txt"
        // matches while "/sdcard/a.txt.bak" does not.
        setSelection(MediaStore.Files.FileColumns.DATA + " like ?");
        setSelectionArgs(new String[]{"%.txt"});
        setSortOrder(MediaStore.Files.FileColumns.DISPLAY_NAME + " DESC");
    }

    public void loadFiles(Cursor data, TxtLoaderManager.FileListCallback callback) {
        List<File> files = new ArrayList<>();
        if (data == null) {
            callback.onFilesLoaded(files);
            return;
        }

        // Rewinds before iterating so that a cursor already walked is read again from its first
        // row.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            File file = new File(path);
            if (file.isDirectory()) {
                continue;
            }
            if (file.exists()) {
                files.add(file);
            }
        }

        if (callback != null) {
            callback.onFilesLoaded(files);
        }
    }
}
