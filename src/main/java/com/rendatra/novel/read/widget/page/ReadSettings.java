/*
 * Holds the reader's display and reading preferences as one shared object backed by SpHelper
 * key-value storage. Night mode, full screen and the page animation are read into fields once,
 * when the instance is first created, and their setters update both the field and storage. Every
 * other setting is read from and written to storage on each call, with a fixed default when
 * nothing is stored.
 */
package com.rendatra.novel.read.widget.page;

import com.rendatra.novel.utils.SpHelper;

import java.util.List;

public class ReadSettings {
    private static final String KEY_NIGHT = "read_night_mode";
    private static final String KEY_FULL_SCREEN = "read_full_screen";
    private static final String KEY_ANIMATION = "read_page_mode";
    private static final String KEY_BG = "read_bg_theme";
    private static final String KEY_FONT_SIZE = "read_font_size";
    private static final String KEY_DEFAULT_FONT = "read_default_font";
    private static final String KEY_BRIGHTNESS = "read_brightness";
    private static final String KEY_AUTO_BRIGHTNESS = "read_auto_brightness";
    private static final String KEY_VOLUME_TURN = "read_volume_turn_page";
    private static final String KEY_AUTO_READ_LEVEL = "read_auto_read_level";
    private static final String KEY_SPEECH_SPEED = "read_speech_speed";
    private static final String KEY_VOICE_NAME = "read_voice_name";

    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still build
     * and load only one object.
     */
    private static ReadSettings instance;

    boolean nightMode;
    boolean fullScreen;
    /**
     * From showBattery on, these package-private fields are not loaded by getInstance and have no
     * setters in this class.
     */
    boolean showBattery;
    String bookId;
    String bookName;
    /**
     * Lower-case name of a PageAnimation constant; the initializer doubles as the storage default,
     * so a fresh install reads as COVER.
     */
    String animationName="cover";
    int pageIndex;
    int pageWidth;
    int pageHeight;
    int chapterPosition;
    List<String>shelfTags;

    public static synchronized ReadSettings getInstance() {
        if (instance == null) {
            instance = new ReadSettings();
            SpHelper sp = SpHelper.getInstance();
            // Only these three values are copied into fields at creation, so their getters do not
            // see later changes made to storage by other code.
            instance.nightMode = sp.getBoolean(KEY_NIGHT, false);
            instance.fullScreen = sp.getBoolean(KEY_FULL_SCREEN, false);
            instance.animationName = sp.getString(KEY_ANIMATION, instance.animationName);
        }
        return instance;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isNightModeOn() {
        return isNightMode();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        SpHelper.getInstance().putBoolean(KEY_NIGHT, nightMode);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        SpHelper.getInstance().putBoolean(KEY_FULL_SCREEN, fullScreen);
    }

    public PageAnimation getPageMode() {
        try {
            // Upper-casing maps the stored name back to the enum: "slide" becomes SLIDE, while an
            // unknown name such as "flip" makes valueOf throw, and COVER is returned.
            return PageAnimation.valueOf(animationName.toUpperCase());
        } catch (IllegalArgumentException e) {
            return PageAnimation.COVER;
        }
    }

    public PageAnimation getPageConfig() {
        return getPageMode();
    }

    public void setPageMode(PageAnimation mode) {
        // Stored in lower case to match the default and the upper-casing in getPageMode, so SCROLL
        // is saved as "scroll".
        animationName = mode.name().toLowerCase();
        SpHelper.getInstance().putString(KEY_ANIMATION, animationName);
    }

    /** The chosen background; night mode shows NIGHT without forgetting it. */
    public AdViewBackground getBgTheme() {
        // The theme is stored by ordinal, so reordering AdViewBackground constants changes which
        // theme a saved value selects; any index below zero or at least values().length falls back
        // to BG_1.
        int index = SpHelper.getInstance().getInt(KEY_BG, AdViewBackground.BG_1.ordinal());
        AdViewBackground[] values = AdViewBackground.values();
        return index >= 0 && index < values.length ? values[index] : AdViewBackground.BG_1;
    }

    public void setBgTheme(AdViewBackground theme) {
        SpHelper.getInstance().putInt(KEY_BG, theme.ordinal());
    }

    public AdViewBackground getCurrentBg() {
        return getBgTheme();
    }

    public int getThemeIndex() {
        return getBgTheme().ordinal();
    }

    /**
     * This and the later settings go to storage on every call; 46 is returned when no size has
     * been stored.
     */
    public int getFontSize() {
        return SpHelper.getInstance().getInt(KEY_FONT_SIZE, 46);
    }

    public void setFontSize(int size) {
        SpHelper.getInstance().putInt(KEY_FONT_SIZE, size);
    }

    public boolean isDefaultFont() {
        return SpHelper.getInstance().getBoolean(KEY_DEFAULT_FONT, true);
    }

    public void setDefaultFont(boolean defaultFont) {
        SpHelper.getInstance().putBoolean(KEY_DEFAULT_FONT, defaultFont);
    }

    public int getBrightness() {
        return SpHelper.getInstance().getInt(KEY_BRIGHTNESS, 100);
    }

    public void setBrightness(int brightness) {
        SpHelper.getInstance().putInt(KEY_BRIGHTNESS, brightness);
    }

    /**
     * Reads the system brightness level through BrightnessUtils, independent of the stored reader
     * brightness.
     */
    public int getSysBrightness() {
        return com.rendatra.novel.read.utils.BrightnessUtils.getBrightnessLevel();
    }

    public boolean isBrightnessAuto() {
        return SpHelper.getInstance().getBoolean(KEY_AUTO_BRIGHTNESS, false);
    }

    public boolean isAutoBrightness() {
        return isBrightnessAuto();
    }

    public void setAutoBrightness(boolean auto) {
        SpHelper.getInstance().putBoolean(KEY_AUTO_BRIGHTNESS, auto);
    }

    public boolean isVolumeTurnPage() {
        return SpHelper.getInstance().getBoolean(KEY_VOLUME_TURN, false);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        SpHelper.getInstance().putBoolean(KEY_VOLUME_TURN, volumeTurnPage);
    }

    public int getAutoReadLevel() {
        return SpHelper.getInstance().getInt(KEY_AUTO_READ_LEVEL, 5);
    }

    public void setAutoReadLevel(int level) {
        SpHelper.getInstance().putInt(KEY_AUTO_READ_LEVEL, level);
    }

    /**
     * Speech speed is stored and returned as a String rather than a number, with "50" when unset.
     */
    public String getSpeechSpeed() {
        return SpHelper.getInstance().getString(KEY_SPEECH_SPEED, "50");
    }

    public void setSpeechSpeed(String speed) {
        SpHelper.getInstance().putString(KEY_SPEECH_SPEED, speed);
    }

    public String getVoiceName() {
        return SpHelper.getInstance().getString(KEY_VOICE_NAME, "");
    }

    public void setVoiceName(String voiceName) {
        SpHelper.getInstance().putString(KEY_VOICE_NAME, voiceName);
    }
}
