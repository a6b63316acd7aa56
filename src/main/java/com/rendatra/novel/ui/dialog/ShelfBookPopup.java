/*
 * Shows a full-screen action sheet for one shelf book at the bottom of the given view's window,
 * with the book name as its header. Each tap reports a number to the BookActionListener and then
 * dismisses: tvBookDetial sends 1, tvCacheBook 2, tvDelete 3, tvAllManager 4 and tvCancel 5. Local
 * books hide the detail and cache rows along with their divider lines, so they can only report 3,
 * 4 or 5. Each call to show builds a new popup, and nothing keeps a reference to it.
 */
package com.rendatra.novel.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendatra.novel.R;

/*
书架popwondow操作书本
 */
public class ShelfBookPopup {

    public void show(View view, String name, boolean localBook) {
        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        View rootView = layoutInflater.inflate(R.layout.popup_shelf_book, null);

       // Matches the parent in both directions, and the final true makes the popup focusable.
       final PopupWindow pw = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView bookname = (TextView) rootView.findViewById(R.id.tvBookName);
        TextView tvBookDetial = (TextView) rootView.findViewById(R.id.tvBookDetial);
        TextView tvCacheBook = (TextView) rootView.findViewById(R.id.tvCacheBook);
        TextView tvDelete = (TextView) rootView.findViewById(R.id.tvDelete);
        TextView tvAllManager = (TextView) rootView.findViewById(R.id.tvAllManager);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        View detialLine = rootView.findViewById(R.id.detailLine);
        View cacheLine = rootView.findViewById(R.id.bookLine);
        bookname.setText(name);
        // The rows are set both ways, so the visibility always follows localBook even if the
        // layout's default changes.
        if (localBook) {
            tvBookDetial.setVisibility(View.GONE);
            tvCacheBook.setVisibility(View.GONE);
            detialLine.setVisibility(View.GONE);
            cacheLine.setVisibility(View.GONE);
        } else {
            tvBookDetial.setVisibility(View.VISIBLE);
            tvCacheBook.setVisibility(View.VISIBLE);
            detialLine.setVisibility(View.VISIBLE);
            cacheLine.setVisibility(View.VISIBLE);
        }
        tvBookDetial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a null listener throws here before the
                // popup is dismissed.
                listener.onAction(1);
                pw.dismiss();
            }
        });

        tvCacheBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onAction(2);
                pw.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            //操作
            @Override
            public void onClick(View v) {
                listener.onAction(3);
                pw.dismiss();
            }
        });

        tvAllManager.setOnClickListener(new View.OnClickListener() {
            //操作
            @Override
            public void onClick(View v) {
                listener.onAction(4);
                pw.dismiss();
            }
        });

        //点击关闭popupwindow
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onAction(5);
                pw.dismiss();
            }
        });
        pw.setTouchable(true);

        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // view.
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    public interface BookActionListener {
        void onAction(int actionId);
    }

    /**
     * Needs to be set only before the first tap, not before show.
     */
    BookActionListener listener;

    public void setListener(BookActionListener listener) {
        this.listener = listener;
    }
}
