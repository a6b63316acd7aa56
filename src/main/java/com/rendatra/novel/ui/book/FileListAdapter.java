/*
 * Adapter for a file list that tracks which files are checked: a map from each file to a flag,
 * shared with every FileItemView row, plus a running count of checked entries. Toggling and
 * select-all update both the map and the count, then redraw all rows.
 */
package com.rendatra.novel.ui.book;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileListAdapter extends BaseItemAdapter<File> {
  /**
   * Holds an entry for each current item; rows read it on bind, so it must be filled before rows
   * are bound.
   */
  private HashMap<File, Boolean> selectionMap = new HashMap<>();
  private int selectedCount = 0;

  @Override
  protected RecyclerItemDelegate<File> getItemHolder(int viewType) {
    return new FileItemView(selectionMap);
  }

  @Override
  public void setItems(List<File> items) {
    // Replaces all entries with false before the base adapter receives the new list.
    selectionMap.clear();
    for (File file : items) {
      selectionMap.put(file, false);
    }
    super.setItems(items);
  }

  public void toggleSelection(int position) {
    File file = getItem(position);
    if (isHidden(file.getAbsolutePath())) {
      return;
    }
    // Flips the flag and moves the count by one; toggling the same row twice leaves the count
    // where it started.
    if (selectionMap.get(file)) {
      selectionMap.put(file, false);
      selectedCount--;
    } else {
      selectionMap.put(file, true);
      selectedCount++;
    }
    notifyDataSetChanged();
  }

  public void selectAll(boolean flag) {
    Set<Map.Entry<File, Boolean>> entrys = selectionMap.entrySet();
    // The count is rebuilt from zero and directories keep their flags uncounted. Example: 3
    // directories and 5 files with flag true gives 5.
    selectedCount = 0;
    for (Map.Entry<File, Boolean> entry : entrys) {
      if (entry.getKey().isFile() && !isHidden(entry.getKey().getAbsolutePath())) {
        entry.setValue(flag);
        if (flag) {
          selectedCount++;
        }
      }
    }
    notifyDataSetChanged();
  }

  // No file is currently excluded from selection.
  private boolean isHidden(String s) {
    return false;
  }

  public int countFiles() {
    int count = 0;
    for (File file : getItems()) {
      if (!isHidden(file.getAbsolutePath()) && file.isFile()) {
        count++;
      }
    }
    return count;
  }

  public boolean isSelected(int position) {
    File file = getItem(position);
    return selectionMap.get(file);
  }

  public List<File> getSelectedFiles() {
    List<File> selectedFiles = new ArrayList<>();
    // Follows HashMap iteration order, so the result need not match the list order; any entry
    // whose flag is true is included.
    for (Map.Entry<File, Boolean> entry : selectionMap.entrySet()) {
      if (entry.getValue()) {
        selectedFiles.add(entry.getKey());
      }
    }
    return selectedFiles;
  }

  public int getSelectedCount() {
    return selectedCount;
  }


}
