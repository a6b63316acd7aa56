/*
 * Shows a four-item drop-down menu for the reading screen, in the night or day theme read from
 * ReadSettings at construction. The constructor inflates the layout, looks up the container and
 * the four text views itself, sizes the popup, then wires clicks and measures the content. showAt
 * first adds a dimming full-screen overlay window under the anchor's window token and then shows
 * the popup near the top end corner; dismiss removes that overlay again. Each menu click forwards
 * to the MenuActionListener and then dismisses, so setListener must be called before any item is
 * tapped.
 */
package com.rendatra.novel.ui.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;

public class ReadTitlePopupWindow extends PopupWindow {

    Context context;
    private View contentView;

    private WindowManager windowManager;
    /**
     * Non-null only between addOverlay and removeOverlay; removeOverlay relies on this so that a
     * second removal is skipped.
     */
    private View overlayView;

    /**
     * These fields are filled by findViewById in the constructor, using the same ids the
     * annotations name.
     */
    @BindView(R.id.popwin_vg_container)
    ViewGroup vgContainer;
    @BindView(R.id.tv_arrangement_book)
    TextView tvArrange;
    @BindView(R.id.tv_sort_book)
    TextView tvSort;
    @BindView(R.id.tv_cache_management)
    TextView tvCache;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    private MenuActionListener listener;

    /**
     * With sn set, the height is fixed at 110dp rounded to pixels and the sort and cache items are
     * hidden; otherwise the height wraps the content.
     */
    public ReadTitlePopupWindow(Context context, boolean sn, String bookId) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_read_title, null);
        vgContainer = (ViewGroup) contentView.findViewById(R.id.popwin_vg_container);
        tvArrange = (TextView) contentView.findViewById(R.id.tv_arrangement_book);
        tvSort = (TextView) contentView.findViewById(R.id.tv_sort_book);
        tvCache = (TextView) contentView.findViewById(R.id.tv_cache_management);
        tvUpload = (TextView) contentView.findViewById(R.id.tv_upload);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        if (sn) {
            this.setHeight(ScreenUtils.dpToPxRounded(110.0F));
        } else {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);

        // 设置弹出窗体可获得焦点
        this.setFocusable(true);

        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // applyTheme runs last because it needs the views looked up above.
        initListeners(sn, bookId);
        applyTheme(ReadSettings.getInstance().isNightMode());
    }

    private void initListeners(boolean sn, String bookId) {

        contentView.findViewById(R.id.tv_arrangement_book).setOnClickListener(this::onArrangeClick);
        TextView sortbook = (TextView) contentView.findViewById(R.id.tv_sort_book);
        TextView cach = (TextView) contentView.findViewById(R.id.tv_cache_management);
        if (sn) {
            sortbook.setVisibility(View.GONE);
            cach.setVisibility(View.GONE);
        }
        sortbook.setOnClickListener(this::onSortClick);
        cach.setOnClickListener(this::onCacheClick);
        contentView.findViewById(R.id.tv_upload).setOnClickListener(this::onUploadClick);

        // Measures the content with the popup's own sizes: a wrapping side is measured without
        // bound, and a fixed side such as the 110dp height is measured exactly.
        contentView.measure(makeMeasureSpec(getWidth()), makeMeasureSpec(getHeight()));

    }

    /**
     * A null listener throws NullPointerException here, before dismiss is reached.
     */
    final void onArrangeClick(View view) {
        listener.onArrange();
        dismiss();
    }

    final void onSortClick(View view) {
        listener.onSort();
        dismiss();
    }

    final void onUploadClick(View view) {
        listener.onUpload();
        dismiss();
    }

    final void onCacheClick(View view) {
        listener.onCache();
        dismiss();
    }

    /**
     * The overlay is added before the popup is shown; the popup is placed 10dp from the end edge
     * and 80dp from the top, both converted to pixels.
     */
    public void showAt(View anchor) {
        addOverlay(anchor.getWindowToken());
        showAtLocation(anchor, Gravity.TOP | Gravity.END, (int) ScreenUtils.dpToPx(10.0F), (int) ScreenUtils.dpToPx(80.0F));
    }

    /**
     * Turns a LayoutParams size into a MeasureSpec. WRAP_CONTENT (-2) becomes UNSPECIFIED, and
     * getSize masks off the mode bits, so the remaining large size is only a hint; any other value
     * is taken EXACTLY, so a height of 330px gives EXACTLY 330.
     */
    private static int makeMeasureSpec(int size) {
        int mode;
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the container background, the icon set through TextViewUtils and the text color of
     * each item between night and bright resources; it can be called again to retheme an existing
     * menu.
     */
    public void applyTheme(boolean isNight) {
        if (isNight) {
            vgContainer.setBackgroundResource(R.drawable.nb_read_ic_tb_pw_night);
            TextViewUtils.setCompoundDrawableIds(tvArrange, R.drawable.nb_read_ic_tb_book_night, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvSort, R.drawable.nb_read_ic_tb_share_night, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvCache, R.drawable.nb_read_ic_tb_detail_night, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvUpload, R.drawable.nb_read_ic_tb_clean_night, 0, 0, 0);

            tvArrange.setTextColor(tvArrange.getResources().getColor(R.color.nb_read_font_night));
            tvSort.setTextColor(tvSort.getResources().getColor(R.color.nb_read_font_night));
            tvCache.setTextColor(tvCache.getResources().getColor(R.color.nb_read_font_night));
            tvUpload.setTextColor(tvUpload.getResources().getColor(R.color.nb_read_font_night));
        } else {
            vgContainer.setBackgroundResource(R.drawable.nb_read_ic_tb_pw_bright);
            TextViewUtils.setCompoundDrawableIds(tvArrange, R.drawable.nb_read_ic_tb_book_bright, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvSort, R.drawable.nb_read_ic_tb_share_bright, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvCache, R.drawable.nb_read_ic_tb_detail_bright, 0, 0, 0);
            TextViewUtils.setCompoundDrawableIds(tvUpload, R.drawable.nb_read_ic_tb_clean_bright, 0, 0, 0);

            tvArrange.setTextColor(tvArrange.getResources().getColor(R.color.nb_read_font_bright));
            tvSort.setTextColor(tvSort.getResources().getColor(R.color.nb_read_font_bright));
            tvCache.setTextColor(tvCache.getResources().getColor(R.color.nb_read_font_bright));
            tvUpload.setTextColor(tvUpload.getResources().getColor(R.color.nb_read_font_bright));
        }
    }

    /**
     * Adds a full-screen translucent panel window tied to the anchor's window token; 0x7f000000 is
     * black at alpha 127 of 255, roughly half dark.
     */
    private void addOverlay(IBinder token) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = token;

        overlayView = new View(context);
        overlayView.setBackgroundColor(0x7f000000);
        overlayView.setFitsSystemWindows(false);

        // A back key reaching the overlay removes only the overlay and consumes the event.
        overlayView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeOverlay();
                    handled = true;
                }
                return handled;
            }
        });

        windowManager.addView(overlayView, params);
    }

    /**
     * removeViewImmediate detaches at once, and nulling the field makes a later call a no-op.
     */
    private void removeOverlay() {
        if (overlayView != null) {
            windowManager.removeViewImmediate(overlayView);
            overlayView = null;
        }
    }

    /**
     * Removes the overlay first so the dim layer does not outlive the popup, whether dismissal
     * comes from a menu click or from PopupWindow itself.
     */
    @Override
    public void dismiss() {
        removeOverlay();
        super.dismiss();
    }

    public interface MenuActionListener {
        void onArrange();

        void onSort();

        void onCache();

        void onUpload();
    }
}
