/*
 * Drives the book detail screen for book 101 under Robolectric. Each test opens the screen, waits
 * for the server's info to render, taps a control by its visible words, and then checks either the
 * shelf or the screen the tap started. The last test builds the book-end screen with the same id
 * and waits for a recommended title.
 */
package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.read.BookChapterActivity;
import com.rendatra.novel.ui.read.BookEndActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Book detail: the server's info, and its controls tapped by their words: add to shelf, comments, start reading, the catalog. */
@RunWith(AppRunner.class)
public class BookDetailTest extends BooksTestBase {

    /**
     * Blocks until 边城少年 is on screen, so taps only start once the loaded details are laid out.
     */
    private BookDetialActivity open(String id) {
        Intent intent = new Intent().putExtra("id", id);
        BookDetialActivity a = Robolectric.buildActivity(BookDetialActivity.class, intent).setup().get();
        waitFor(a, "边城少年");
        return a;
    }

    @Test
    public void showsInfoAndAddsToShelf() {
        BookDetialActivity a = open("101");
        assertTrue(shows(a, "山海灯火"));
        tap(a, "加入书架");
        // settle runs before the check so the tap's follow-up work has time to reach
        // CollectionManager.
        AppRunner.settle(300);
        assertTrue(CollectionManager.getInstance().containsBook("101"));
    }

    @Test
    public void showsCommentCountAndOpensTheComments() {
        BookDetialActivity a = open("101");
        // tvNum holds the count as text, so the check compares the string "2", not a number.
        assertEquals("2", ((TextView) a.findViewById(R.id.tvNum)).getText().toString());
        tap(a, "书友评论");
        // getNextStartedActivity takes the oldest intent this activity started, which here is the
        // one the tap produced.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookCommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(BookCommentListActivity.EXTRA_BOOK_ID));
    }

    @Test
    public void startReadingOpensReader() {
        BookDetialActivity a = open("101");
        tap(a, "免费阅读");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivityNew.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void catalogListsChapters() {
        BookDetialActivity a = open("101");
        tap(a, "目录");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookChapterActivity.class.getName(), next.getComponent().getClassName());
        // The catalog intent is replayed into a real BookChapterActivity so its own chapter load
        // runs; seeing the second chapter's title shows that more than one chapter was listed.
        BookChapterActivity c = Robolectric.buildActivity(BookChapterActivity.class, next).setup().get();
        waitFor(c, "第二章 灯语");
    }

    @Test
    public void bookEndRecommendsBooksOfSameCategory() {
        Intent intent = new Intent().putExtra("id", "101");
        BookEndActivity a = Robolectric.buildActivity(BookEndActivity.class, intent).setup().get();
        waitFor(a, "剑落青州");
    }
}
