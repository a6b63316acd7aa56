package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Book city: a channel page's modules and banners, the "more" lists of a home module and of the chosen books, the no-ad books. */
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

    @Test
    public void bannerOpensItsBook() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a, "马上查看");
        View item = (View) find(a.getWindow().getDecorView(), "马上查看").getParent();
        assertEquals("山海灯火", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        while (shadowOf(a).getNextStartedActivity() != null) {
            // what the start opened before the tap
        }
        item.findViewById(R.id.icon).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
    }

    /** A small screen: each module's list still gets the room its books need. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void channelPageListsItsModulesBooks() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a, "大家正在看");
        waitFor(a, "转学生许知意坐在了全班最冷淡的男生旁边");
    }
}
