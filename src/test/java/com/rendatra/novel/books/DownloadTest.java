package com.rendatra.novel.books;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.x.service.entity.BookListsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Downloads: the download list shows the shelf books whose chapters are cached, and the books being downloaded. */
@RunWith(com.rendatra.novel.AppRunner.class)
public class DownloadTest extends BooksTestBase {

    @Test
    public void listsBooksWithDownloadedChapters() throws Exception {
        BookListsBean book = new BookListsBean();
        book._id = "106";
        book.title = "剑落青州";
        book.author = "林照";
        CollectionManager.getInstance().addBook(book);
        File dir = new File(ReadCacheDir.PATH + "106");
        dir.mkdirs();
        Files.write(new File(dir, "第一章 断剑.nb").toPath(), "断剑出鞘，青州风起。".getBytes(StandardCharsets.UTF_8));

        waitFor(openDownloads(), "剑落青州");
    }

    /** A whole book cached from its detail page stays in the list after it is taken off the shelf. */
    @Test
    public void listsADownloadWhoseBookLeftTheShelf() {
        Intent intent = new Intent().putExtra("id", "101");
        BookDetialActivity detail = Robolectric.buildActivity(BookDetialActivity.class, intent).setup().get();
        waitFor(detail, "缓存全本");
        tap(detail, "缓存全本"); // shelves the book and queues its download
        AppRunner.waitUntil(() -> CollectionManager.getInstance().containsBook("101"), 15000);
        CollectionManager.getInstance().removeBook("101"); // as the detail page's shelf button does

        waitFor(openDownloads(), "山海灯火");
    }

    /** Opens the download list, the host binding the app's own download service as the system would. */
    private static DownloadActivity openDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadBookService.class);
        DownloadBookService service = Robolectric.buildService(DownloadBookService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, DownloadBookService.class), service.onBind(intent));
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }
}
