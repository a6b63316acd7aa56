/*
 * Static tables give background and text colors for theme indexes 0 to 6. They feed the reader's
 * background bitmap and the list of ThemeItem entries. Both createThemeBitmap and getThemeItems
 * treat an index above 1000 as a case where the background table holds a drawable resource id
 * instead of a color.
 */
package com.rendatra.novel.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.download.ThemeItem;
import com.x.mvp.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadTheme {
    public static final HashMap<Integer, Integer> backgroundColors = new HashMap<>();
    public static final HashMap<Integer, Integer> textColors = new HashMap<>();

    static {

        backgroundColors.put(0, Color.parseColor("#ffffff"));
        backgroundColors.put(1, Color.parseColor("#D2C4A8"));
        backgroundColors.put(2, Color.parseColor("#D4E7D2"));
        backgroundColors.put(3, Color.parseColor("#E0C2CA"));
        backgroundColors.put(4, Color.parseColor("#C4CEE0"));
        backgroundColors.put(5, Color.parseColor("#C4CEE0"));
        backgroundColors.put(6, Color.parseColor("#040404"));

        textColors.put(0, Color.parseColor("#4a4c4b"));
        textColors.put(1, Color.parseColor("#4a4c4b"));
        textColors.put(2, Color.parseColor("#4a4c4b"));
        textColors.put(3, Color.parseColor("#4a4c4b"));
        textColors.put(4, Color.parseColor("#4a4c4b"));
        textColors.put(5, Color.parseColor("#4a4c4b"));
        textColors.put(6, Color.parseColor("#787878"));
    }

    /**
     * themeIndex must be a key in the table. A missing key yields null, and unboxing it to int
     * throws NullPointerException; getBackgroundColor has the same rule.
     */
    public static int getTextColor(int themeIndex) {
        return textColors.get(themeIndex);
    }

    public static int getBackgroundColor(int themeIndex) {
        return backgroundColors.get(themeIndex);
    }

    /**
     * For a color index, the bitmap is one eighth of the screen in each direction, so a 1080x1920
     * screen gives a 135x240 bitmap filled with the color. The options only take effect on the
     * resource-decode branch, where inSampleSize 8 gives the same reduction.
     */
    public static Bitmap createThemeBitmap(int themeIndex){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.outHeight = DensityUtil.getScreenHeight();
        options.outWidth = DensityUtil.getScreenWidth();
        Bitmap backgroundBitmap = null;
        if (themeIndex > 1000){
            backgroundBitmap = BitmapFactory.decodeResource(XApplication.getInstance().getResources(), backgroundColors.get(themeIndex), options);
        }else {
            backgroundBitmap = Bitmap.createBitmap(DensityUtil.getScreenWidth() / 8, DensityUtil.getScreenHeight() / 8, Bitmap.Config.RGB_565);
            backgroundBitmap.eraseColor(backgroundColors.get(themeIndex));
        }
        return backgroundBitmap;
    }

    /**
     * Builds one item for each index 0 to 6 in order: type 0 with bgColor for color themes, or
     * type 1000 with bgResId otherwise, and always textColor.
     */
    public static List<ThemeItem> getThemeItems(int currentIndex){
        int[] indexs = {0,1,2,3,4,5,6};
        List<ThemeItem> themeItems = new ArrayList<>();
        for (int i = 0;i < indexs.length;i++){
            ThemeItem item = new ThemeItem();
            item.index = indexs[i];
            if (indexs[i] > 1000){
                item.bgResId = backgroundColors.get(indexs[i]);
                item.type = 1000;
            }else{
                item.bgColor = backgroundColors.get(indexs[i]);
                item.type = 0;
            }
            item.textColor = textColors.get(indexs[i]);
            themeItems.add(item);
        }
        return themeItems;
    }

}
