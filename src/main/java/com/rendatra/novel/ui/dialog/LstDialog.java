/*
 * Shows a bottom-anchored dialog listing strings in a RecyclerView and reports either a tapped row
 * or the cancel view to an optional SelectListener. The constructor builds everything once through
 * initView: it inflates the layout, attaches the adapter from getAdapter, wires both click
 * handlers and creates the Dialog, so dialog is non-null from then on. showWithItems pushes a list
 * into the adapter and records it in items before showing, while show only reopens what is already
 * loaded. Both listener methods decide dismissal: false, or no listener at all, closes the dialog,
 * and true keeps it open.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.dateselector.base.BaseDialog;

import java.util.List;

public class LstDialog extends BaseDialog {
  private SelectListener selectListener;

  private RecyclerView recyclerView;
  private View contentView;
  List<String> items;
  StringAdapter adapter;

  /**
   * Creates the adapter on first call and reuses it afterwards; initView calls this only after
   * recyclerView is assigned, so the adapter is built around the real list view.
   */
  public StringAdapter getAdapter() {
    if (adapter == null) {
      adapter = new StringAdapter(recyclerView);
    }
    return adapter;
  }

  public LstDialog(Context context) {
    this.context = context;
    initView();
  }

  private void initView() {
    if (dialog == null) {
      contentView = LayoutInflater.from(context).inflate(R.layout.lst_dialog, null);
      recyclerView = (RecyclerView) contentView.findViewById(R.id.listView);
      recyclerView.setAdapter(getAdapter());
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      if (items != null && items.size() > 0) {
        getAdapter().setItems(items);
      }
      // A tapped row's string goes to onSelect; the dialog closes unless the listener returns
      // true.
      getAdapter().setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<String>() {
        @Override
        public void onItemClick(View view, String item, int pos) {
          if (selectListener != null) {
            if (!selectListener.onSelect(item)) {
              dialog.dismiss();
            }
          } else {
            dialog.dismiss();
          }
        }
      });
      // The cancel view follows the same rule through onCancel.
      contentView.findViewById(R.id.cannel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (selectListener != null) {
            if (!selectListener.onCancel()) {
              dialog.dismiss();
            }
          } else {
            dialog.dismiss();
          }
        }
      });

      // The Dialog is created last, after all views are wired; the dialog == null guard above then
      // makes initView a one-time build, and setupWindow needs this dialog to exist.
      dialog = new Dialog(context, R.style.list_dialog);
      setupWindow();
      dialog.setContentView(contentView);
    }
  }

  @Override
  public void setupWindow() {
    Window dialogWindow = dialog.getWindow();
    //设置窗口在底部
    dialogWindow.setGravity(Gravity.BOTTOM);
    //让对话框显示的位置距离左边有0个像素，距离顶部有0个像素
    dialogWindow.getDecorView().offsetLeftAndRight(0);
    dialogWindow.getDecorView().offsetTopAndBottom(0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
    //将属性设置给窗体
    dialogWindow.setAttributes(lp);
  }

  @Override
  public void show() {
    // Shows only when not already visible, so repeated calls do not stack.
    if (dialog != null) {
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }
  }

  /**
   * Replaces the adapter data and remembers the list only while the dialog is hidden; if it is
   * already showing, the call changes nothing, including items.
   */
  public void showWithItems(List<String> items) {
    if (dialog != null) {
      if (!dialog.isShowing()) {
        if (recyclerView != null) {
          getAdapter().setItems(items);
        }
        this.items = items;
        dialog.show();
      }
    }
  }

  public void setSelectListener(SelectListener selectListener) {
    this.selectListener = selectListener;
  }

  public interface SelectListener {
    boolean onSelect(String select);
    boolean onCancel();
  }

  /**
   * Single-type adapter: every row uses view type 0 and the item_error layout, and each holder is
   * a TagsHolder showing one string.
   */
  class StringAdapter extends com.x.mvp.base.recycler.BaseRecyclerAdapter {

    public StringAdapter(RecyclerView recyclerView) {
      super(recyclerView);
    }
    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
      return createHolder(itemView, viewType);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
      return R.layout.item_error;
    }
    // 创建ViewHolder
    protected TagsHolder createHolder(View itemView, int viewType) {
      return new TagsHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
      return 0;
    }
    // 绑定ViewHolder
    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, final int rawPosition, boolean isSettling) {
      // The cast holds because createViewHolder only ever returns a TagsHolder.
      bindHolder((TagsHolder) viewHolder, position, rawPosition, isSettling);
    }
    protected void bindHolder(TagsHolder holder, int position, int viewType, boolean isSelect) {
      // Looks up the row's string by position in the adapter data; the raw position and settling
      // flag arrive under the names viewType and isSelect.
      holder.setDescription((String) getData().get(position));
    }
  }

  //创建自定义的ViewHolder类
  class TagsHolder extends BaseViewHolder {
    /**
     * Assigned from the item view's dec id by LstDialog$TagsHolder_ViewBinding.
     */
    @BindView(R.id.dec)
    TextView dec;


    @Override
    public void bindData(Object object) {
      // Expects a String; any other object throws ClassCastException.
      String description = (String) object;
      setDescription(description);
    }

    public TagsHolder(View itemView) {
      super(itemView);
    }
    public void setDescription(String description) {
      dec.setText(description);
    }
  }
}
