/*
 * Exercises the book-stack screens: categories in the main screen's tab and in CatTabActivity, a
 * tag's books with paging, a category's books, and the rankings. Each test builds its screen with
 * the extras that screen reads, then waits with waitFor for titles the test server returns. The
 * tall qualifier gives lists more height, and since a RecyclerView only lays out the rows that
 * fit, more rows are reachable by the text lookups.
 */
package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookLstActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularFragment;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.recommend.LinearGradientTabLayout;
import com.x.service.entity.TagList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Book stack: categories and their tags, a tag's books page by page, a category's books, rankings. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookStackTest extends BooksTestBase {

    /**
     * Builds the tag passed under the "tag" extra. Only _id and name are set, so the screens see
     * every other field at its Java default.
     */
    private static TagList.Tag tag(String id, String name) {
        TagList.Tag t = new TagList.Tag();
        t._id = id;
        t.name = name;
        return t;
    }

    /** The main screen's category tab opens on the channel the reader chose (male here). */
    @Test
    public void categoryTabShowsTheChosenChannel() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(1);
        waitFor(a, "玄幻");
        // The asserts run on every attached CatTabWithPopularFragment; if none is attached, the
        // loop ends without asserting anything.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof CatTabWithPopularFragment) {
                assertEquals(0, ((ViewPager) f.getView().findViewById(R.id.tabpager)).getCurrentItem());
                assertEquals(0, ((LinearGradientTabLayout) f.getView().findViewById(R.id.tablayout)).getCurrentTab());
            }
    }

    @Test
    public void categoryTabOpensChosenCategory() throws Exception {
        CatTabActivity a = Robolectric.buildActivity(CatTabActivity.class).setup().get();
        waitFor(a, "都市");
        tapRow(a, "都市");
        Intent next = shadowOf(a).getNextStartedActivity();
        // The row's target class is not fixed by the test: its name is taken from the started
        // intent, loaded by reflection and built with that same intent, so the check follows
        // whichever list screen the row chose.
        Activity list = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        waitFor(list, "星港来信");
    }

    @Test
    public void tagListsItsBooks() {
        Intent intent = new Intent().putExtra("tag", tag("治愈", "治愈"));
        CatActivity a = Robolectric.buildActivity(CatActivity.class, intent).setup().get();
        waitFor(a, "南风知我意");
        waitFor(a, "长安小食记");
    }

    @Test
    public void tagListLoadsNextPage() {
        Intent intent = new Intent().putExtra("tag", tag("c6", "短章"));
        CatActivity a = Robolectric.buildActivity(CatActivity.class, intent).setup().get();
        waitFor(a, "短章二十一");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // 短章二十一 marks the first page as shown. Each poll scrolls to the current last row to reach
        // the list's end, until 短章一, a title the first page did not show, appears or 15 s pass.
        AppRunner.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(a, "短章一");
        }, 15000);
    }

    @Test
    public void bookListOfCategory() {
        Intent intent = new Intent().putExtra("TYPE", 5).putExtra("tag", tag("c5", "悬疑"));
        BookLstActivity a = Robolectric.buildActivity(BookLstActivity.class, intent).setup().get();
        waitFor(a, "雾镇疑案");
    }

    /** The rankings strip shows every ranking's name, and the first ranking its books. */
    @Test
    public void rankingListsBooks() {
        BillActivity a = Robolectric.buildActivity(BillActivity.class).setup().get();
        waitFor(a, "人气榜");
        waitFor(a, "新书榜");
        waitFor(a, "山海灯火");
    }
}
