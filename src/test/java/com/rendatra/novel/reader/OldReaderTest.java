/*
 * Drives the older ReadActivity under Robolectric in two ways. One test starts it from a server
 * book detail through ReadActivity.startReading. The other opens it with an ACTION_VIEW intent on
 * a txt file written to external storage. Each test takes the ReadView as the first child of
 * rlRead, waits for it to be initialized and then checks the page's head line.
 */
package com.rendatra.novel.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.read.ReadActivity;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.widget.readview.aim.ReadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The older reading screen, ReadActivity. */
@RunWith(AppRunner.class)
public class OldReaderTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a page holds several lines
    public void oldReaderShowsFirstChapterFromServer() throws Exception {
        // Stores the same preference value that ReaderTest.open stores before it starts a reader,
        // so both readers begin from the same setting.
        SpHelper.getInstance().putInt("SEX", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startReading(host, ReaderTest.detail("101"), "detail");
        // startReading only records an intent on the host activity, and the reader is built from
        // that recorded intent so it gets the extras a real start carries.
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ReadView page = (ReadView) ((ViewGroup) a.findViewById(R.id.rlRead)).getChildAt(0);
        // The volume key is sent only after the view is initialized and its read position's first
        // element has become 1.
        AppRunner.waitUntil(() -> page.initialized && page.getReadPos()[0] == 1, 15000);
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)); // past the cover page
        // Only the first six characters of the head line are compared, so the check still matches
        // if a narrow page cuts the line after them.
        assertTrue(page.getHeadLine(), ReaderTest.CH1.startsWith(page.getHeadLine().substring(0, 6)));
        a.finish();
    }

    /** A txt file opened from a file manager shows its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oldReaderShowsALocalFile() throws Exception {
        File txt = new File(Environment.getExternalStorageDirectory(), "山居笔记.txt");
        Files.write(txt.toPath(), "第一章 山居\n山中无事，读书饮茶。\n".getBytes(StandardCharsets.UTF_8));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(txt));
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class, view).setup().get();
        ReadView page = (ReadView) ((ViewGroup) a.findViewById(R.id.rlRead)).getChildAt(0);
        AppRunner.waitUntil(() -> page.initialized, 15000);
        // Gives the view more looper time after initialization, so the head line is read from
        // laid-out text.
        AppRunner.settle(300);
        assertTrue(page.getHeadLine(), page.getHeadLine().startsWith("第一章 山居"));
        a.finish();
    }
}
