/*
 * Browses the device's external storage from its root, listing sub-folders and .txt files in the
 * shared adapter. current always holds the folder on screen. Tapping a folder opens it and the
 * back control goes up one level. Tapping a file toggles its selection and reports the new state
 * to the inherited callback.
 */
package com.rendatra.novel.ui.book;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "System directory" page: browses the storage folders, showing sub-folders and txt files.
 */
public class FileCategoryFragment extends FileFragment {

    private TextView pathView;
    private File root;
    private File current;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_category, container, false);
        pathView = view.findViewById(R.id.file_category_tv_path);
        view.findViewById(R.id.file_category_tv_back_last).setOnClickListener(FileCategoryClickListener.create(this));
        RecyclerView recyclerView = view.findViewById(R.id.file_category_rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FileListAdapter();
        adapter.setOnItemClickListener(FileCategoryItemListener.create(this));
        recyclerView.setAdapter(adapter);
        // Fixed as the top level: onCategoryClick never navigates above it.
        root = Environment.getExternalStorageDirectory();
        showDirectory(root);
        return view;
    }

    /** Goes up one folder, but not above the storage root. */
    final void onCategoryClick(View view) {
        // Also stops when the folder has no parent, such as the filesystem top.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            showDirectory(current.getParentFile());
        }
    }

    final void onItemClick(View view, int position) {
        File file = adapter.getItem(position);
        if (file.isDirectory()) {
            showDirectory(file);
        } else {
            adapter.toggleSelection(position);
            if (callback != null) {
                callback.onVisibilityChanged(adapter.isSelected(position));
            }
        }
    }

    private void showDirectory(File dir) {
        current = dir;
        pathView.setText(dir.getPath());
        List<File> files = new ArrayList<>();
        // listFiles returns null for an unreadable or missing folder; the list then shows empty
        // instead of failing.
        File[] children = dir.listFiles();
        if (children != null) {
            // Sorts by path name, so folders and files are mixed together alphabetically.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isHidden()) continue;
                // The extension check ignores case, so "Book.TXT" is listed and "notes.md" is not.
                if (child.isDirectory() || child.getName().toLowerCase().endsWith(".txt")) {
                    files.add(child);
                }
            }
        }
        // Each folder change replaces the whole list and signals onLoaded.
        adapter.setItems(files);
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
