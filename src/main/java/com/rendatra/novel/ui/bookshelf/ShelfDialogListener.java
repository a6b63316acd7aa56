/*
 * Connects a BookShelfMenu to a BookshelfFragment: each item chosen in the menu is passed as its
 * ShelfMenuClickType to handleSortMenuItem. The fragment is fixed at creation through of.
 */
package com.rendatra.novel.ui.bookshelf;

import com.rendatra.novel.ui.dialog.BookShelfMenu;

final class ShelfDialogListener implements BookShelfMenu.ShelfMenuListener {
    private final BookshelfFragment fragment;

    private ShelfDialogListener(BookshelfFragment fragment) {
        this.fragment = fragment;
    }

    public static BookShelfMenu.ShelfMenuListener of(BookshelfFragment fragment) {
        return new ShelfDialogListener(fragment);
    }

    @Override
    public void onItemSelected(BookShelfMenu.ShelfMenuClickType type) {
        fragment.handleSortMenuItem(type);
    }
}
