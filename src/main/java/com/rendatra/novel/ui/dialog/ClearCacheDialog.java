/*
 * Shows a centred confirm dialog asking whether to delete one book's cache, then deletes the entry
 * named by fileName under the read cache path. The constructor builds the view at once. The cancel
 * button goes to onCancelClick through CancelClickListener, and the ok button gets a listener from
 * DialogClickListener. The Dialog is created only while the inherited dialog field is still null,
 * so each instance builds it once. After a successful delete, the optional CacheDeleteListener
 * gets the file name before the dialog closes.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.utils.FileUtils;
import com.x.mvp.widget.dateselector.base.BaseDialog;

import java.io.File;
import java.io.IOException;

public class ClearCacheDialog extends BaseDialog {
    private View dialogView;
    String fileName;
    private CacheDeleteListener callback;

    public ClearCacheDialog(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        buildView();
    }

    private void buildView() {
        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.clear_read_dialog, null);
            TextView title = (TextView) dialogView.findViewById(R.id.title);
            title.setText("删除此本书的缓存吗?");

            TextView cannel = (TextView) dialogView.findViewById(R.id.cannel);
            cannel.setOnClickListener(CancelClickListener.create(this));

            TextView ok = (TextView) dialogView.findViewById(R.id.ok);
            ok.setText("删除");
            ok.setOnClickListener(DialogClickListener.create(this));

            // initWindow reads this Dialog's window, so it must run after creation; the content
            // view is set last.
            dialog = new Dialog(context, R.style.quick_dialog);
            initWindow();
            dialog.setContentView(dialogView);
        }
    }

    /**
     * Closes without deleting anything or notifying the callback.
     */
    final void onCancelClick(View view) {
        dialog.dismiss();
    }

    void onOkClick(View view) {
        try {
            // fileName is appended directly to the cache path with no separator added. A failed
            // delete is logged; the callback does not run and the dialog stays open.
            FileUtils.deleteFile(new File(ReadCacheDir.BOOK_CACHE_PATH + fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The callback is optional and its boolean result is not used; it runs before the dialog
        // is dismissed.
        if (callback!=null) {
            callback.onDeleted(fileName);
        }
        dialog.dismiss();
    }

    @Override
    public void initWindow() {
        //background
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //size
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display size = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the default display width, truncated: a 1080-pixel-wide display gives
        // 864.
        lp.width = (int) (size.getWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // Does nothing when the dialog is already visible, so repeated calls do not reopen it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setCallback(CacheDeleteListener callback) {
        this.callback = callback;
    }

    /**
     * onDeleted receives the same fileName that was just deleted.
     */
    public interface CacheDeleteListener {
        boolean onDeleted(String fileName);
    }
}
