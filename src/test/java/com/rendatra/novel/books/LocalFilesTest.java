/*
 * Imports txt files through FileSystemActivity's browser, using Robolectric's external storage.
 * The test writes two txt files and a jpg into one folder, then switches the browser's pager to
 * its second page and opens the folder. It checks that the jpg is not listed, then selects each
 * txt row in turn and presses the add button. Each import is checked by looking up the shelved
 * book by title, and the first one also by its row icon.
 */
package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.book.FileSystemActivity;
import com.x.service.entity.BookListsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Local files: browse a folder holding txt files and import one to the shelf. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LocalFilesTest extends BooksTestBase {

    @Test
    public void importsTxtFileFromFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "小说");
        dir.mkdirs();
        Files.write(new File(dir, "山居笔记.txt").toPath(), "第一章 山居\n山中无事。".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "山居续集.txt").toPath(), "第一章 山行\n山中有雨。".getBytes(StandardCharsets.UTF_8));
        // The jpg is the non-txt file that must stay out of the folder's list.
        Files.write(new File(dir, "封面.jpg").toPath(), new byte[] {1, 2, 3});

        FileSystemActivity a = Robolectric.buildActivity(FileSystemActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tab_vp)).setCurrentItem(1);
        // settle gives the newly selected page time to lay out its rows before the folder row is
        // tapped.
        AppRunner.settle(300);
        tapRow(a, "小说");
        AppRunner.settle(300);
        assertTrue(!shows(a, "封面.jpg"));
        tapRow(a, "山居笔记.txt");
        a.findViewById(R.id.file_system_btn_add_book).performClick();
        AppRunner.settle(300);
        BookListsBean book = shelved("山居笔记.txt");
        assertNotNull(book);
        assertTrue(book.localFilePath.endsWith("小说/山居笔记.txt"));
        // The row now shows the file as on the shelf.
        ImageView icon = row(a, "山居笔记.txt").findViewById(R.id.file_iv_icon);
        // getCreatedFromResId reports which resource the icon's drawable was created from, so the
        // check is on ic_file_loaded itself rather than on pixels.
        assertEquals(R.drawable.ic_file_loaded, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A later book of the same size is a book of its own.
        tapRow(a, "山居续集.txt");
        // The two contents differ only in characters of equal UTF-8 length, so both files are the
        // same size; the second must still be shelved under its own title.
        a.findViewById(R.id.file_system_btn_add_book).performClick();
        AppRunner.settle(300);
        assertNotNull(shelved("山居续集.txt"));
    }

    /** The shelved book with the given title, or null. */
    static BookListsBean shelved(String title) {
        // A linear scan by exact title; if two shelved books share a title, the first one wins.
        for (BookListsBean b : CollectionManager.getInstance().getCollection()) {
            if (title.equals(b.title)) return b;
        }
        return null;
    }
}
