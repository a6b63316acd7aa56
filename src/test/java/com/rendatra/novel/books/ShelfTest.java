package com.rendatra.novel.books;

import android.support.v4.view.ViewPager;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.entity.BookListsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Bookshelf: the user's books listed on the shelf tab, read history, first-start sync with the server. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShelfTest extends BooksTestBase {

    private static BookListsBean book(String id, String title) {
        BookListsBean b = new BookListsBean();
        b._id = id;
        b.title = title;
        return b;
    }

    @Test
    public void shelfTabListsUsersBooks() {
        CollectionManager.getInstance().addBook(book("104", "长安小食记"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        waitFor(a, "长安小食记");
    }

    @Test
    public void readHistoryListsReadBooks() {
        SpHelper.getInstance().putString("READHISTORYID",
                "[{\"a\":" + System.currentTimeMillis() + ",\"b\":[{\"_id\":\"102\",\"title\":\"星港来信\"}]}]");
        ReadRecordActivity a = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        waitFor(a, "星港来信");
    }

    @Test
    public void emptyShelfIsFilledFromServer() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        AppRunner.waitUntil(() -> CollectionManager.getInstance().containsBook("102"), 15000);
    }
}
