/*
 * Gives the app one place to put messages on the shared event bus through EventBus.get(). Some
 * helpers post an instance of a nested class, so subscribers match on the payload's type. Others
 * pair a fixed tag string with a payload, so subscribers match on the tag. The nested classes are
 * plain carriers with public fields and carry no behaviour, apart from ChapterLoadEvent, which
 * holds a result object alongside its index.
 */
package com.rendatra.novel.ad;

import com.event.bus.EventBus;
import com.x.service.entity.ChapterList;

/**
 * Each helper posts either an event object or a string tag with a payload on the event bus.
 */
public class EventPoster {
    public static void postRefreshEvent() {
        EventBus.get().post(new UpdateCheckEvent());
    }
    public static void postReloadEvent() {
        EventBus.get().post(new ReloadEvent());
    }

    /**
     * Stamps the book id onto the list so subscribers know which book it belongs to. A null list
     * is still posted, just without the id.
     */
    public static void postChapterList(String id, ChapterList chapterList) {
        if (chapterList != null) {
            chapterList._id = id;
        }
        EventBus.get().post(chapterList);
    }

    /**
     * The ChapterResult travels inside the event and carries a message and a code; it is attached
     * before posting so subscribers find it already set.
     */
    public static void postChapterLoad(int index, ChapterLoadEvent.ChapterResult callback) {
        ChapterLoadEvent event = new ChapterLoadEvent(index);
        event.setCallback(callback);
        EventBus.get().post(event);
    }


    /**
     * Three helpers share the IntValueEvent type and differ only by tag, so subscribers must pick
     * by tag, not by type.
     */
    public static void postSetBarColor(IntValueEvent colorId) {
        EventBus.get().post("set_bar_color",colorId);
    }

    public static void postGoToNewChapter(IntValueEvent event) {
        EventBus.get().post("GO_TO_NEW_CHAPTER",event);
    }
    public static void postAlarmTimeOut(IntValueEvent event){
        EventBus.get().post("ALARM_TIME_OUT",event);
    }

    public static void postStringEvent(String item) {
        EventBus.get().post(new StringEvent(item));
    }

    public static void postShelfRefresh() {
        EventBus.get().post(new ShelfRefreshEvent());
    }

    /**
     * The text is the comma-joined id list built by CollectionManager after a removal or delete.
     */
    public static void postSysBooks(String text) {
        EventBus.get().post("SYS_BOOKS", text);
    }

    /**
     * Posted when a book is added; the text holds the ids of the entire list, including the new
     * book.
     */
    public static void postSysBooksAdd(String text) {
        EventBus.get().post("SYS_BOOKS_ADD", text);
    }

    public static void postBookshelfEvent() {
        EventBus.get().post(new BookshelfEvent());
    }

    public static class StringEvent {
        public String value;

        public StringEvent(String val) {
            value = val;
        }
    }
    public static class ShelfRefreshEvent {

    }

    public static class BookshelfEvent {

    }

    public static class IntValueEvent {
        public int value;

        public IntValueEvent(int val) {
            value = val;
        }
    }

    public static class SwitchEvent {
        public boolean flag = false;

        public SwitchEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class ReloadEvent {

    }

    public static class UpdateCheckEvent {

    }

    /**
     * Names the chapter index to load; callback may be left null if setCallback is never called.
     */
    public static class ChapterLoadEvent {
        public int index;

        public ChapterLoadEvent(int index) {
            this.index = index;
        }

        public void setCallback(ChapterLoadEvent.ChapterResult callback) {
            this.callback = callback;
        }

        public static class ChapterResult {

            public String message;

            public int code;
        }

        public ChapterLoadEvent.ChapterResult callback;
    }

    public static class IndexEvent {
        public int index;

        public IndexEvent(int index) {
            this.index = index;
        }
    }

    public static class CollectionEvent {

    }

    public static class SyncEvent {

    }

    /**
     * Pairs a name with an int count set once in the constructor.
     */
    public static class NamedCountEvent {
        public String name;

        public int count;

        public NamedCountEvent(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    public static class RefreshEvent {

    }

    public static class ToggleEvent {
        public boolean flag;

        public ToggleEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class FlagEvent {
        public boolean flag;
        public FlagEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class ClearCacheEvent {

    }

    /**
     * 时间范围
     */
    public static class TimeRangeEvent {
        /**
         * No constructor is defined, so start and end stay 0 until assigned directly.
         */
        public long start;
        public long end;
    }

}
