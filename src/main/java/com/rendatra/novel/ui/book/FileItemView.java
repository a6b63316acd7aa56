/*
 * Renders one row of a file list: directories show a folder icon and their child count, while
 * regular files show size, date and either a checkbox or a loaded icon. The selection map comes
 * from the owning adapter and is shared by every row, so checkbox state reflects toggles made
 * there.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.utils.FileUtils;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.Md5Utils;

import java.io.File;
import java.util.HashMap;

public class FileItemView extends BaseItemRenderer<File> {
  private ImageView icon;
  private CheckBox selectBox;
  private TextView nameView;
  private TextView sizeView;
  private TextView dateView;
  private TextView subCountView;
  /**
   * Shared with FileListAdapter; maps each listed file to its checked state.
   */
  private HashMap<File,Boolean> selectionMap;

  public FileItemView (HashMap<File,Boolean> selectionMap) {
    this.selectionMap=selectionMap;
  }

  @Override
  public void init() {
    // Must run before bind so the views exist; the ids come from the item_file layout returned by
    // getLayoutId.
    icon=(ImageView) findView(R.id.file_iv_icon);
    selectBox=(CheckBox) findView(R.id.file_cb_select);
    nameView=(TextView) findView(R.id.file_tv_name);
    sizeView=(TextView) findView(R.id.file_tv_size);
    dateView=(TextView) findView(R.id.file_tv_date);
    subCountView=(TextView) findView(R.id.file_tv_sub_count);
  }

  @Override
  public void bind(File file, int position) {
    if (file.isDirectory()) {
      bindDirectory(file);
    } else {
      bindFile(file);
    }
  }

  private void bindFile(File file) {
    // Lookup is keyed by a short MD5 of the absolute path, so the same content at another path is
    // not matched.
    String md5= Md5Utils.md5Short(file.getAbsolutePath());
    // Files already on the shelf cannot be selected again.
    if (CollectionManager.getInstance().containsBook(md5)) {
      icon.setImageResource(R.drawable.ic_file_loaded);
      selectBox.setVisibility(View.GONE);
    }else {
      // Unboxing needs an entry for this file; FileListAdapter.setItems adds one, set to false,
      // for each item.
      boolean selected = selectionMap.get(file);
      selectBox.setChecked(selected);
      selectBox.setVisibility(View.VISIBLE);
      icon.setImageResource(R.drawable.txt);
    }
    // Both bind paths set the visibility of all three detail views, so either kind of item can
    // follow the other on the same row.
    subCountView.setVisibility(View.GONE);
    sizeView.setVisibility(View.VISIBLE);
    dateView.setVisibility(View.VISIBLE);
    nameView.setText(file.getName());
    sizeView.setText(FileUtils.formatSize(file.length()));
    dateView.setText(String.format("时间：%s", FormatUtils.formatDate(file.lastModified(), "yyyy-MM-dd")));
  }

  public void bindDirectory(File file) {
    icon.setVisibility(View.VISIBLE);
    selectBox.setVisibility(View.GONE);
    icon.setImageResource(R.drawable.ic_dir);
    nameView.setText(file.getName());
    sizeView.setVisibility(View.GONE);
    dateView.setVisibility(View.GONE);
    subCountView.setVisibility(View.VISIBLE);
    // list() returns null for directories that cannot be read.
    String[] children = file.list();
    // Counts every entry list() returns, files and subdirectories alike; e.g. 3 entries show 3 in
    // the sub_count string.
    subCountView.setText(getContext().getString(
        R.string.sub_count,
        children == null ? 0 : children.length));

  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_file;
  }

}
