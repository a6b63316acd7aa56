package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tj.EventDatabase;
import com.github.tj.PageData;
import com.github.tj.TrackingData;
import com.github.tj.UploadListener;
import com.rendatra.novel.AppRunner;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.recommend.BookCityChoiceFragment;
import com.rendatra.novel.ui.recommend.BookCityFragment;
import com.rendatra.novel.ui.recommend.BookRecommendFragmentNew;
import com.rendatra.novel.ui.recommend.NoAdverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Book city: the 推荐 page and its liked books, a channel page's modules and banners, the "more" lists of the pages, the no-ad books. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookCityTest extends BooksTestBase {

    /** The book city's page of a channel (0 推荐, 1 男生, 2 女生, 3 出版), chosen by tapping its tab. */
    private static Fragment channel(MainActivity a, String tab, int type) {
        ((View) find(a.getWindow().getDecorView(), tab).getParent()).performClick();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof BookCityFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (type == 0 ? c instanceof BookCityChoiceFragment
                            : c instanceof BookRecommendFragmentNew && c.getArguments().getInt(PathConfig.typeKey) == type) return c;
        return null;
    }

    /** Taps a "more" control of the page and starts the activity it opens. */
    private static Activity more(MainActivity a, Fragment page, int id) {
        AppRunner.waitUntil(() -> page.getView() != null && page.getView().findViewById(id).isShown(), 15000);
        AppRunner.settle(200); // lets the last tap's debounce end
        page.getView().findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        while (!String.valueOf(next.getComponent()).contains(".ui.book.More")) next = shadowOf(a).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 推荐 shows its modules and pictures, pages 猜你喜欢 when scrolled to the end, and its 更多 lists the recommended books. */
    @Test
    public void choiceChannelShowsModulesAndPagesLikedBooks() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a, "推荐");
        Fragment page = channel(a, "推荐", 0);
        AppRunner.waitUntil(() -> page.getView() != null && texts(page.getView()).contains("主编推荐"), 15000);
        // The banner and the editor's picks show their pictures.
        ImageView banner = page.getView().findViewById(R.id.recycler).findViewById(R.id.icon);
        RecyclerView editor = page.getView().findViewById(R.id.rv_editor);
        AppRunner.waitUntil(() -> banner.getDrawable() != null && editor.getChildCount() > 0
                && ((ImageView) editor.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable() != null, 15000);
        RecyclerView liked = page.getView().findViewById(R.id.rv_looking);
        NestedScrollView scroll = page.getView().findViewById(R.id.scroll);
        AppRunner.waitUntil(() -> texts(liked).contains("短章四"), 15000);
        AppRunner.waitUntil(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return texts(liked).contains("短章十四");
        }, 15000);
        waitFor(more(a, page, R.id.chief_more), "南风知我意");
    }

    /** A tap on a channel tab is reported once. */
    @Test
    public void tabTapIsReportedOnce() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a, "推荐");
        List<TrackingData> tabClicks = new ArrayList<>();
        EventDatabase.setClickCacheSize(1);
        EventDatabase.setUploadListener(new UploadListener() {
            @Override
            public void uploadPageData(List<PageData> pages) {
            }

            @Override
            public void uploadAdvertClickData(List<TrackingData> clicks) {
            }

            @Override
            public void uploadOtherClickData(List<TrackingData> clicks) {
                for (TrackingData c : clicks) if ("男女tab切换".equals(c.page_name) && "female".equals(c.home_book_gender)) tabClicks.add(c);
                EventDatabase.deleteOtherClickData(a, clicks);
            }
        });
        channel(a, "女生", 2);
        assertEquals(1, tabClicks.size());
    }

    /** 精品推荐 更多 on the 男生 page and 猜你喜欢 更多 on the 女生 page list their module's books. */
    @Test
    public void channelMoreListsModuleBooks() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a, "精品推荐");
        waitFor(more(a, channel(a, "男生", 1), R.id.chief_more), "剑落青州");
        waitFor(more(a, channel(a, "女生", 2), R.id.tv_favourite_more), "山海灯火");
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
