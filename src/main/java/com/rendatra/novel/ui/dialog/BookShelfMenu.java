/*
 * Shows the bookshelf menu as a popup anchored to the top end of a parent view and turns a tap on
 * any of its five items into one ShelfMenuClickType for the registered listener. Each item gets
 * its own small listener class that holds this menu and the popup. That class calls back into the
 * matching on…Click method, which dismisses the popup and clears the shared instance before
 * notifying. A SHOW_MASK event carrying true is posted as the popup appears, and one carrying
 * false when it is dismissed, so a subscriber can toggle a mask behind it.
 */
package com.rendatra.novel.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.utils.ScreenUtils;

/**
 * 书架菜单弹窗
 * 使用参考<p>1、调用getInstance()获取实例</br>2、调用setListener设置回调</br>3、调用show()显示弹窗</p>
 */
public class BookShelfMenu {
    /**
     * Shared instance, set to null by dismissMenu after an item tap. The next getInstance call
     * then builds a fresh menu whose listener is unset until setListener is called again.
     */
    private static BookShelfMenu instance;
    private ShelfMenuListener listener;

    public static BookShelfMenu getInstance() {
        if (instance == null && instance == null) {
            instance = new BookShelfMenu();
        }
        return instance;
    }

    public void setListener(ShelfMenuListener listener) {
        this.listener = listener;
    }

    public BookShelfMenu show(View parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_shelf, null);
        // The final true makes the popup focusable; with the background drawable set next, a touch
        // outside or the back key closes it.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.home_menu_style);
        inflate.findViewById(R.id.tv_arrangement_book).setOnClickListener(ArrangeClickListener.create(this, popupWindow));
        inflate.findViewById(R.id.tv_sort_book).setOnClickListener(SortClickListener.create(this, popupWindow));
        inflate.findViewById(R.id.tv_read_record).setOnClickListener(HistoryClickListener.create(this, popupWindow));
        inflate.findViewById(R.id.tv_cache_management).setOnClickListener(CacheClickListener.create(this, popupWindow));
        inflate.findViewById(R.id.tv_upload).setOnClickListener(UploadClickListener.create(this, popupWindow));
        // Measures the content before showing. Both sizes are WRAP_CONTENT here, so toMeasureSpec
        // yields UNSPECIFIED specs and the layout takes its natural size.
        inflate.measure(toMeasureSpec(popupWindow.getWidth()),
                toMeasureSpec(popupWindow.getHeight()));
        popupWindow.setTouchable(true);
        com.event.bus.EventBus.get().post("SHOW_MASK", new EventPoster.SwitchEvent(true));
        popupWindow.showAtLocation(parent, Gravity.END | Gravity.TOP, (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(63));
        // Registered after showing and runs on any dismissal, including an outside touch. The mask
        // is therefore switched off even when no item was chosen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                com.event.bus.EventBus.get().post("SHOW_MASK", new EventPoster.SwitchEvent(false));
            }
        });
        return this;
    }

    /**
     * Each item handler dismisses first and then reports its type. With no listener set, a tap
     * only closes the menu.
     */
    final void onEditClick(PopupWindow popupWindow, View v) {
        dismissMenu(popupWindow);
        if (listener != null) listener.onItemSelected(ShelfMenuClickType.CLICK_TYPE_EDIT);
    }

    final void onSortClick(PopupWindow popupWindow, View v) {
        dismissMenu(popupWindow);
        if (listener != null) listener.onItemSelected(ShelfMenuClickType.CLICK_TYPE_SORT);
    }

    final void onHistoryClick(PopupWindow popupWindow, View v) {
        dismissMenu(popupWindow);
        if (listener != null) listener.onItemSelected(ShelfMenuClickType.CLICK_TYPE_HISTORY);
    }

    final void onCacheClick(PopupWindow popupWindow, View v) {
        dismissMenu(popupWindow);
        if (listener != null) listener.onItemSelected(ShelfMenuClickType.CLICK_TYPE_CACHE);
    }

    final void onUploadClick(PopupWindow popupWindow, View v) {
        dismissMenu(popupWindow);
        if (listener != null) listener.onItemSelected(ShelfMenuClickType.CLICK_TYPE_UPLOAD);
    }

    private void dismissMenu(PopupWindow popupWindow) {
        popupWindow.dismiss();
        instance = null;
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec and any other length an EXACTLY spec of that size;
     * for example, 300 gives EXACTLY 300.
     */
    private static int toMeasureSpec(int length) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(length),
                length == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
    }

    public interface ShelfMenuListener {
        void onItemSelected(ShelfMenuClickType type);
    }

    public enum ShelfMenuClickType {
        CLICK_TYPE_EDIT,
        CLICK_TYPE_SORT,
        CLICK_TYPE_CACHE,
        CLICK_TYPE_UPLOAD,
        CLICK_TYPE_HISTORY
    }

}
