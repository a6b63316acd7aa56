/*
 * Maps a loader id to the CursorLoader that serves it: id 1 gives the text-file scanner, and any
 * other id is rejected with an exception.
 */
package com.rendatra.novel.utils.filescan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

public class CursorLoaderFactory {
    public static CursorLoader create(Context context, int id, Bundle args){
        CursorLoader result = null;
        switch (id) {
            case 1:
                result = new TxtFileLoader(context);
                break;
        }

        if (result == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }

        return result;
    }
}
