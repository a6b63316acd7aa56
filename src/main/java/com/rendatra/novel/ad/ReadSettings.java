/*
 * Stores reader preferences, reading progress and a few app values through SpHelper, and reads
 * them back with defaults when nothing is saved. Global values use fixed keys. Per-book values use
 * keys built as bookId followed by a suffix, so each book keeps its own font size and position.
 * The add-to-shelf counter keeps a single "bookId_count" string, so it tracks only the most
 * recently counted book.
 */
package com.rendatra.novel.ad;

import android.text.TextUtils;

import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.utils.NumberUtils;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Version;

public class ReadSettings {
    /**
     * Created lazily on the first getInstance call. The object has no fields of its own, because
     * every value lives in SpHelper.
     */
    private volatile static ReadSettings instance;
    public static ReadSettings getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new ReadSettings();
        return instance;
    }

    /**
     * 保存版本信息
     */
    public void saveVersion(Version version) {
        SpHelper.getInstance().putObject(versionKey(),version);
    }

    private String versionKey() {
        return "-VERSION";
    }

    public void saveAdConfig(ADConfig config) {
        SpHelper.getInstance().putObject(adConfigKey(),config);
    }

    public ADConfig getAdConfig() {
        return  SpHelper.getInstance().getObject(adConfigKey(),ADConfig.class);
    }

    private String adConfigKey() {
        return "-adConfig";
    }

    public void saveVersionCode(int versionCode) {
        SpHelper.getInstance().putInt(versionCodeKey(),versionCode);
    }

    /**
     * 0 when no version code has been saved.
     */
    public int getVersionCode (){
        return SpHelper.getInstance().getInt(versionCodeKey(),0);
    }

    public void saveLastPhone (String phone){
        SpHelper.getInstance().putString("Last_phone",phone);
    }

    public String getLastPhone (){
        return SpHelper.getInstance().getString("Last_phone");
    }
    private String versionCodeKey() {
        return "-VERSION_CODE";
    }


    /**
     * 0 until setFlipStyle stores a value.
     */
    public int getFlipStyle() {
        return SpHelper.getInstance().getInt(flipStyleKey(), 0);
    }

    public void setFlipStyle(int flipStyle) {
        SpHelper.getInstance().putInt(flipStyleKey(), flipStyle);
    }

    private String flipStyleKey(){
        return "-FlipStyle";
    }

    /**
     * 用户在阅读中修改了字体大小,保存该bookId的字体大小
     *
     * @param bookId
     * @param fontSize
     */
    public void saveFontSize(String bookId, int fontSize) {
        SpHelper.getInstance().putInt(fontSizeKey(bookId), fontSize);
    }

    /**
     * The book's font size in dp; 20, the reader's default size button, when none is saved.
     */
    public int getFontSize(String bookId) {
        return SpHelper.getInstance().getInt(fontSizeKey(bookId), 20);
    }

    public void saveDefaultFontSize(int fontSize) {
        // Saved under the key fontSizeKey builds for an empty bookId, so getFontSize("") reads it
        // back. Other books still get 20 when they have nothing saved.
        saveFontSize("", fontSize);
    }
    private String fontSizeKey(String bookId) {
        return bookId + "-readFontSize";
    }

    /**
     *
     * 保存阅读中的两个章节进度
     * @param chapter
     * @param endPos
     * @param endTitle
     */
    public synchronized void saveReadPosition(String bookId, int chapter, int startPos, int endPos, String endTitle) {
        // All four values go under keys derived from bookId. endTitle is stored here, but
        // getReadPosition does not return it.
        SpHelper.getInstance().putInt(chapterKey(bookId), chapter)
                .putInt(startPosKey(bookId), startPos)
                .putInt(endPosKey(bookId), endPos)
                .putString(endTitleKey(bookId), endTitle);
    }

    public int[] getReadPosition(String bookId) {
        // Returns {chapter, startPos, endPos}. The chapter is 1 when unsaved, and a stored 0 is
        // also read as 1; both positions default to 0.
        int[] pos = new int[3];
        int chapter = SpHelper.getInstance().getInt(chapterKey(bookId), 1);
        pos[0] = chapter == 0 ? 1 : chapter;
        pos[1] = SpHelper.getInstance().getInt(startPosKey(bookId), 0);
        pos[2] = SpHelper.getInstance().getInt(endPosKey(bookId), 0);
        return pos;
    }

    public int getChapterIndex(String bookId) {
        // Unlike getReadPosition, an unsaved chapter reads as 0 here.
        return SpHelper.getInstance().getInt(chapterKey(bookId), 0);
    }

    public void clearReadPosition(String bookId) {
        // The end title key is left in place.
        SpHelper.getInstance().remove(chapterKey(bookId))
                .remove(startPosKey(bookId))
                .remove(endPosKey(bookId));
    }

    private String chapterKey(String bookId) {
        return bookId + "-chapter";
    }

    private String startPosKey(String bookId) {
        return bookId + "-startPos";
    }

    private String endPosKey(String bookId) {
        return bookId + "-endPos";
    }

    private String endTitleKey(String bookId) {
        return bookId + "-endPosChapterTitle";
    }
    /**
     * 保存阅读设置
     */
    public void setReadTheme(int theme) {
        /**
         * 切换主题的时候关闭夜间模式
         */
        if (theme != 6) {
            // Any theme but 6 clears isNight, so getReadTheme then returns the stored theme.
            // Saving 6 stores it as readTheme without setting isNight.
            SpHelper.getInstance().putBoolean("isNight", false);
        }
        SpHelper.getInstance().putInt("readTheme", theme);
    }
    public int getReadTheme() {
        // While isNight is set, 6 is returned whatever theme is stored; otherwise the stored theme
        // is returned, or 1 when none is saved.
        if (SpHelper.getInstance().getBoolean("isNight", false)) {
            return 6;
        } else {
            return SpHelper.getInstance().getInt("readTheme", 1);
        }

    }

    /**
     * 增加加入书架上报任务次数
     * @param bookId
     */
    public int  incrementAddBookTask(String bookId){
        // The new count restarts at 1 when the stored string names another book, and writing it
        // replaces that book's count.
        int count = getAddBookTask(bookId);
        int newCount = count +1;
        String param = bookId + "_" + newCount;
        SpHelper.getInstance().putString("Add_Book_Task",param);
        return newCount;
    }

    /**
     * 获取加入书架上报任务次数
     * @param bookId
     */
    public int getAddBookTask(String bookId) {
        String result = SpHelper.getInstance().getString("Add_Book_Task");
        if (TextUtils.isEmpty(result)){
            return 0;
        }
        // Split only at the last "_", so a bookId that contains "_" stays whole in res[0].
        String [] res = result.split("_(?=[^_]*$)");
        // Example: the stored string "b_7_2" with bookId "b_7" splits into "b_7" and "2" and
        // returns 2. A different bookId, or a string with no "_", returns 0.
        if (res.length <2 || !res[0].equals(bookId)){
            return 0;
        }
        return NumberUtils.parseInt(res[1]);
    }

}
