package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Book city banners: the most followed books of the channel, a tap opens the book. */
@RunWith(com.rendatra.novel.AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BannerTest extends BooksTestBase {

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
}
