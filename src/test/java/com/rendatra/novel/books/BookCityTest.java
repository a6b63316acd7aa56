package com.rendatra.novel.books;

import android.content.Intent;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Book city: the "more" lists of a home module and of the chosen books, and the no-ad books. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookCityTest extends BooksTestBase {

    @Test
    public void moreChoiceListsChosenBooks() {
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "精选").putExtra("type", "female");
        MoreBookChoiceActivity a = Robolectric.buildActivity(MoreBookChoiceActivity.class, intent).setup().get();
        waitFor(a, "长安小食记");
    }

    @Test
    public void moreClassifyListsModuleBooks() {
        Intent intent = new Intent().putExtra("id", "home_recommend").putExtra("name", "精品推荐");
        MoreClassifyActivity a = Robolectric.buildActivity(MoreClassifyActivity.class, intent).setup().get();
        waitFor(a, "剑落青州");
    }

    @Test
    public void noAdListsBooks() {
        NoAdverActivity a = Robolectric.buildActivity(NoAdverActivity.class).setup().get();
        waitFor(a, "剑落青州");
    }
}
