/*
 * Keeps the user's shelf of saved books. The list itself lives in the app's database helper, and
 * every change follows one pattern: load the whole list, edit the matching entries in memory, then
 * write the whole list back. Adding or removing also posts the comma-joined ids of the resulting
 * list on the event bus through EventPoster. A separate file-based DataCache in the collect
 * directory holds a "collection" entry and the last-read book, and clearCollection deletes that
 * directory. getSortedCollection orders the shelf by update time or by read time, depending on a
 * stored preference.
 */
package com.rendatra.novel.ad;

import android.text.TextUtils;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.utils.DataCache;
import com.rendatra.novel.utils.DateUtils;
import com.rendatra.novel.utils.FileUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TimeUtils;
import com.x.service.entity.BookListsBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logging.core.Logger;

/*
 * 收藏夹管理类
 */

public class CollectionManager {

    /**
     * volatile so that a thread which sees a non-null value in the unlocked first check also sees
     * a fully constructed object.
     */
    private volatile static CollectionManager instance;

    private CollectionManager() {

    }
    public static CollectionManager getInstance() {
        if (instance == null) {
            synchronized (CollectionManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited, and without this two instances could exist.
                if (instance == null) {
                    instance = new CollectionManager();
                }
            }
        }
        return instance;
    }

    /*
     * 获取收藏夹
     * @return 收藏夹列表
     */
    public List<BookListsBean> getCollection() {
        // The methods below treat a null result as "no collection" and return early without saving
        // anything.
        return XApplication.getInstance().getDbHelper().getCollectionList();
    }

    public void saveCollection(List<BookListsBean> collBooks) {
        XApplication.getInstance().getDbHelper().putCollectionList(collBooks);
    }
    /**
     * Merges fresh metadata into the stored entry with the same _id. The chapter count only ever
     * grows: if the stored entry has 120 chapters and collBook has 118, the stored count and
     * lastChapter stay, but updated, type, sources and the other fields are still overwritten.
     * With no match, nothing is saved.
     */
    public void updateBook(BookListsBean collBook) {
        List<BookListsBean> collBooks = this.getCollection();
        if (collBooks == null) {
            return;
        }
        for (BookListsBean book : collBooks) {
            if (TextUtils.equals(book._id, collBook._id)) {
                //更新最新章节等信息
                if (book.chaptersCount < collBook.chaptersCount) {
                    book.lastChapter = collBook.lastChapter;
                    book.chaptersCount = collBook.chaptersCount;
                }
                book.updated = collBook.updated;
                book.recentUpdate = collBook.recentUpdate;
                book.type = collBook.type;
                book.defSource = collBook.defSource;
                book.defSourceName = collBook.defSourceName;
                book.setZssqBookId(collBook.getZssqBookId());
                book.setZssqBookSource(collBook.getZssqBookSource());
                // The save and break happen on the first match, so later duplicates with the same
                // _id are left untouched.
                this.saveCollection(collBooks);
                break;
            }
        }
    }
    public List<BookListsBean> loadCollectionFile() {
        // Reads the file cache, not the database list that getCollection returns. Both branches
        // return the same value, so the result is null when no entry is stored.
        List<BookListsBean> collectionBooks = (ArrayList<BookListsBean>) DataCache.forFile(new File(PathConfig.getCollectDir())).get("collection");
        if (collectionBooks == null) {
            return null;
        } else {
            return collectionBooks;
        }
    }

    /**
     * Sorts the list from getCollection in place and returns that same list. Both comparators put
     * the newest first.
     */
    public synchronized List<BookListsBean> getSortedCollection() {
        List<BookListsBean> books = getCollection();
        if (books == null) {
            return null;
        }
        boolean isByUpdateSort = SpHelper.getInstance().getBoolean("isByUpdateSort",false);
        if (isByUpdateSort) {
            Collections.sort(books, new UpdateTimeComparator());
        } else {
            Collections.sort(books, new ReadTimeComparator());
        }
        return books;
    }
    /**
     * 将一本书籍加入收藏夹，已在收藏中返回false，添加成功返回true
     */
    public boolean addBook(BookListsBean book) {
        //判断是否在收藏
        if (this.containsBook(book._id)) {
            return false;
        } else {
            // The new book is appended to the end of the list.
            List<BookListsBean> collBooks = this.getCollection();
            if (collBooks == null) {
                collBooks = new ArrayList<>();
            }
            collBooks.add(book);
            // Receives the full list including the new book, not just its id, and posts it before
            // the save.
            postAddedBookIds(collBooks);
            this.saveCollection(collBooks);
            return true;
        }
    }

    /**
     * Removes only the first entry whose _id matches. Nothing is posted or saved when there is no
     * match.
     */
    public void removeBook(String bookId) {
        List<BookListsBean> books = this.getCollection();
        if (books == null) {
            return;
        }
        for (BookListsBean book : books) {
            if (TextUtils.equals(book._id, bookId)) {
                // Removing inside a for-each is survivable only because the loop breaks right
                // after; continuing to iterate would throw ConcurrentModificationException.
                books.remove(book);
                postBookIds(books);
                this.saveCollection(books);
                break;
            }
        }
    }

    /**
     * Compares ids exactly and stops at the first match. An empty or null list gives false.
     */
    public boolean containsBook(String id) {
        List<BookListsBean> books = this.getCollection();
        if (books == null || books.isEmpty()) {
            return false;
        }
        for (BookListsBean book : books) {
            if (book._id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an element of a freshly loaded list, so changes to it persist only if that list is
     * passed to saveCollection.
     */
    public BookListsBean findBook( String id ) {
        List<BookListsBean> books = this.getCollection();
        if (books == null || books.isEmpty()) {
            return null;
        }
        for (BookListsBean book : books) {
            if (book._id.equals(id)) {
                return book;
            }
        }
        return null;
    }

    //是否删除缓存
    public void deleteBooks(List<BookListsBean> list, boolean isDleCache){

        // If there is no collection, the method returns before any cache files are touched.
        List<BookListsBean> books = this.getCollection();
        if (books == null) {
            return;
        }
        if(isDleCache){
            for (BookListsBean book:list) {
                try {
                    // An IOException here or in the next steps is logged and the loop moves on to
                    // the next book. The remaining cache steps for the failing book are skipped.
                    FileUtils.deleteFile(FileUtils.getBookFile(book._id));
                    CacheManager.getInstance().removeChapterCache(XApplication.getInstance(), book._id);
                    // 移除ReadSetting缓存
                    ReadSettings.getInstance().clearReadPosition(book._id);
                } catch (IOException e) {
                    Logger.error(e.toString());
                }
            }
        }
        // removeAll matches elements through BookListsBean.equals, not by comparing _id fields.
        books.removeAll(list);
        postBookIds(books);
        this.saveCollection(books);
    }
    /**
     * 推送被选择的小说id
     */
    public void postBookIds(List<BookListsBean> newList) {
        // Builds a comma-separated list with no leading or trailing comma: ids a, b, c give
        // "a,b,c". An empty list posts "".
        String array = "";
        for (int i = 0; i < newList.size(); i++) {
            String currentId = newList.get(i)._id;
            if (i == 0) {
                array += currentId;
            } else {
                array += ("," + currentId);
            }
        }
        EventPoster.postSysBooks(array);
    }

    /**
     * 推送被选择的小说id
     */
    public void postAddedBookIds(List<BookListsBean> newList) {
        // Same joining as postBookIds but posted under the add tag; addBook passes the whole list,
        // so the string holds every id, not only the added one.
        String array = "";
        for (int i = 0; i < newList.size(); i++) {
            String currentId = newList.get(i)._id;
            if (i == 0) {
                array += currentId;
            } else {
                array += ("," + currentId);
            }
        }
        EventPoster.postSysBooksAdd(array);
    }


    /**
     * 保存最后阅读的书籍
     * 将该Bean写入收藏缓存文件中
     */
    public boolean saveLastReadBook(BookListsBean chapterBean) {
        // Stored in the same directory as the "collection" file entry, so clearCollection also
        // erases it. Always returns true.
        DataCache.forFile(new File(PathConfig.getCollectDir())).put(CollectionManager.KEY_ADD_LAST_READ_BOOK, chapterBean);
        return true;
    }

    public BookListsBean getLastReadBook() {
        // Null when nothing has been saved or after clearCollection removed the directory.
        BookListsBean bookListsBean = (BookListsBean) DataCache.forFile(new File(PathConfig.getCollectDir())).get(CollectionManager.KEY_ADD_LAST_READ_BOOK);
        if (bookListsBean == null) {
            return null;
        } else {
            return bookListsBean;
        }
    }
    /**
     * Flags the first matching entry and saves. An unknown id leaves the stored list unchanged.
     */
    public synchronized void markChapterListSaved(String booId) {
        List<BookListsBean> books = getCollection();
        if (books == null) {
            return;
        }
        for (BookListsBean item : books) {
            if (TextUtils.equals(item._id, booId)) {
                //标注已经缓存的内容
                item.isSaveChapterLst = true;
                this.saveCollection(books);
                return;
            }
        }
    }

    /**
     * Applies the same merge as updateBook, then moves the entry to the end of the stored list.
     * The for-each is abandoned right after the remove, which avoids
     * ConcurrentModificationException.
     */
    public synchronized void updateBookInfo(BookListsBean book) {
        List<BookListsBean> books = this.getCollection();
        if (books == null) {
            return;
        }
        for (BookListsBean item : books) {
            if (TextUtils.equals(item._id, book._id)) {
                //更新最新章节等信息
                if (item.chaptersCount < book.chaptersCount) {
                    item.lastChapter = book.lastChapter;
                    item.chaptersCount = book.chaptersCount;
                }
                item.updated = book.updated;
                item.recentUpdate = book.recentUpdate;
                item.type = book.type;
                item.defSource = book.defSource;
                item.defSourceName= book.defSourceName;
                item.setZssqBookId( book.getZssqBookId());
                item.setZssqBookSource( book.getZssqBookSource());
                //正在阅读
                books.remove(item);
                books.add(item);
                this.saveCollection(books);
                break;
            }
        }
    }
    /**
     * 更新阅读时间
     */
    public void updateReadingTime(String id) {
        List<BookListsBean> books = this.getCollection();
        if (books == null) {
            return;
        }
        // Stamps the current local time in millisecond format, then moves the entry to the end of
        // the stored list and saves.
        for (BookListsBean item : books) {
            if (TextUtils.equals(item._id, id)) {
                //更新阅读时间
                item.recentReadingTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS");
                //正在阅读
                books.remove(item);
                // Re-added at the end; the loop is left right after, so the modified list is never
                // iterated again.
                books.add(item);
                this.saveCollection(books);
                break;
            }
        }
    }

    public void clearCollection() {
        try {
            // Deletes the DataCache directory only; the database list returned by getCollection is
            // not touched here. Any exception is printed and swallowed.
            FileUtils.deleteFile(new File(PathConfig.getCollectDir()));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新时间排序比较器
     */
    static class UpdateTimeComparator implements Comparator {

        /**
         * Orders newest first: with updated times 1000 and 2000 it returns 1 for (1000, 2000), so
         * the 2000 book comes first. Equal times give 0, and Collections.sort is stable, so those
         * books keep their prior order.
         */
        @Override
        public int compare(Object o1, Object o2) {
            BookListsBean book1 = (BookListsBean) o1;
            BookListsBean book2 = (BookListsBean) o2;
            long updateTime1 = TimeUtils.parseIsoTime(book1.updated);	// 把日期转换为Long
            long updateTime2 = TimeUtils.parseIsoTime(book2.updated);
            return (updateTime1 < updateTime2) ? 1
                    : ((updateTime1 > updateTime2) ? -1 : 0);
        }
    }

    /**
     * 阅读时间排序比较器
     */
    static class ReadTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            BookListsBean book1 = (BookListsBean) o1;
            BookListsBean book2 = (BookListsBean) o2;
            // Same descending rule applied to recentReadingTime, parsed with the date-time parser
            // that matches the format written by updateReadingTime.
            long updateTime1 = TimeUtils.parseDateTime(book1.recentReadingTime);	// 把日期转换为Long
            long updateTime2 = TimeUtils.parseDateTime(book2.recentReadingTime);
            return (updateTime1 < updateTime2) ? 1
                    : ((updateTime1 > updateTime2) ? -1 : 0);
        }
    }

    /**************************   Cache Key 常量   ************************/
    private static String KEY_ADD_LAST_READ_BOOK = "addLastReadBook";
}
