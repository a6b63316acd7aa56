/*
 * Exercises the comment editor for book 102 against the test server. An empty submit must show a
 * prompt and send no commit request. A full run picks a picture through the image selector, views
 * it full screen, submits text with it, and then finds the comment and its picture in a fresh
 * comment list for the same book.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.WriteCommentActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(AppRunner.class)
public class WriteCommentTest {

    /**
     * Builds the editor with a book id and a type extra; the later list check uses the same book
     * id.
     */
    private static Activity open() {
        Intent intent = new Intent().putExtra("book_id", "102").putExtra("type", "comment_list");
        return Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
    }

    @Test
    public void refusesAnEmptyComment() {
        Activity a = open();
        // Taking the log length before the click limits the search below to requests this test
        // makes.
        int logStart = AppRunner.serverLog().length();
        a.findViewById(R.id.rlSubmit).performClick();
        assertEquals("请输入评论内容或选择图片", ShadowToast.getTextOfLatestToast());
        // Gives any request the click might have queued time to reach the server before the log is
        // checked for its absence.
        AppRunner.settle(500);
        assertFalse(AppRunner.serverLog().substring(logStart).contains("commitComment"));
    }

    @Test
    public void storesACommentWithAPickedPicture() throws Exception {
        Activity a = open();
        Social.login("13800000002");
        RecyclerView pics = a.findViewById(R.id.recy_pic);
        // Lets the picture list lay out, so its first child exists before it is clicked.
        AppRunner.settle(300);
        pics.getChildAt(0).findViewById(R.id.ivPic).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());

        // Writes a real 8x8 PNG into the cache, so the picked path points at a readable file.
        File png = new File(a.getCacheDir(), "star.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // Hands the path back under the result extra, the same way Social.pickPicture answers the
        // selector for the topic test.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        AppRunner.settle(300);
        // The picked picture plus the single item that was there before makes two adapter items.
        assertEquals(2, pics.getAdapter().getItemCount());

        // The picked picture opens full-screen; a tap on it closes the viewer.
        pics.getChildAt(0).findViewById(R.id.ivPic).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        Activity full = Robolectric.buildActivity(ImagePagerActivity.class, viewer).setup().get();
        // With one picture in the viewer, the index reads 1 of 1.
        assertEquals("1/1", ((TextView) full.findViewById(R.id.tv_image_index)).getText().toString());
        ((ViewPager) full.findViewById(R.id.image_pager)).getChildAt(0).performClick();
        // Tapping the viewer's page must finish the viewer.
        assertTrue(full.isFinishing());

        ((EditText) a.findViewById(R.id.etComment)).setText("每封信都让人想读下一封");
        a.findViewById(R.id.rlSubmit).performClick();
        // Success is read from the latest toast, and the wait polls until the submit has been
        // answered.
        AppRunner.waitUntil(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);

        // A newly built list for the same book must load the stored comment from the server.
        Activity list = Robolectric.buildActivity(BookCommentListActivity.class,
                new Intent().putExtra(BookCommentListActivity.EXTRA_BOOK_ID, "102")).setup().get();
        AppRunner.waitUntil(() -> shows(list, "每封信都让人想读下一封"), 15000);

        // The row shows the uploaded picture, and a tap on it opens the viewer.
        ImageView shown = Social.row(list, "每封信都让人想读下一封").findViewById(R.id.ivCommImg1);
        AppRunner.waitUntil(() -> shown.isShown() && shown.getDrawable() != null, 15000);
        shown.performClick();
        assertEquals(ImagePagerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
