/*
 * Lists the .txt files found by TxtLoaderManager and lets the user toggle them. The view and
 * adapter are built in onCreateView. Loading begins in onActivityCreated, and
 * LocalBookListCallback delivers the results to showLocalBooks.
 */
package com.rendatra.novel.ui.book;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.filescan.TxtLoaderManager;

import java.io.File;
import java.util.List;

/**
 * "Smart scan" page: lists every txt file the media store knows and lets the user pick some.
 */
public class LocalBookFragment extends FileFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_local_book, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.local_book_rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FileListAdapter();
        adapter.setOnItemClickListener(LocalBookItemClickListener.create(this));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter already exists when showLocalBooks fills it.
        TxtLoaderManager.load(getActivity(), LocalBookListCallback.create(this));
    }

    /**
     * Toggles the tapped row and tells the callback whether that row is now selected.
     */
    final void onItemClicked(View view, int position) {
        adapter.toggleSelection(position);
        if (callback != null) {
            callback.onVisibilityChanged(adapter.isSelected(position));
        }
    }

    /**
     * Replaces the whole list and signals onLoaded.
     */
    final void showLocalBooks(List<File> files) {
        adapter.setItems(files);
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
