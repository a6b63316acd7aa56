/*
 * Singleton that holds the channel id, app id and ad slot ids, each with a default value. The
 * first getInstance reads a text file under external storage. If that file is empty or too short,
 * it takes the channel string from ChannelUtil and writes it back to the file. The string is split
 * on "_" and the parts are assigned to fields by position. readerAdId, readerBackAdId and exitAdId
 * are never taken from the string, so they always keep their defaults.
 */
package com.rendatra.novel.ad;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rendatra.novel.XApplication;
import com.x.mvp.util.ChannelUtil;
import com.x.mvp.util.MyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChannelConfig {

    private static ChannelConfig instance;
    /**
     * These defaults stay whenever the channel string has fewer parts than the field's position
     * needs.
     */
    private String channelId = "1001";
    private String appId="2217";
    String splashAdId = "9339";
    String bannerAdId = "9389";
    String feedAdId = "9389";
    String interstitialAdId="9439";
    String rewardAdId="9489";
    String videoAdId = "9542";
    String infoStreamAdId="9826";
    String nativeAdId="9877";
    String readerAdId="11008";
    String readerBackAdId="11009";
    String exitAdId="9553";

    /**
     * The config file is storageDir plus channelFileName, so it lives in a "novel" folder at the
     * root of external storage.
     */
    String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/novel/";
    String channelFileName = "channel-ly.txt";


    private ChannelConfig() {
    }

    public static ChannelConfig getInstance() {
        if (instance == null) {
            instance = new ChannelConfig();
            instance.loadConfig(XApplication.getInstance());
        }
        return instance;
    }


    private void loadConfig(Context context) {

            //加载渠道
        String info = readConfig();
        // A trimmed string shorter than this template literal counts as invalid. It is replaced by
        // ChannelUtil's value, which is saved even if that value is also short.
        if (TextUtils.isEmpty(info) || info.trim().length() < "1001_2363_9339_9389_9439_9489_9542_9826_9877_".length()) {
            info = ChannelUtil.getChannelId(context);
            MyLog.logError(info);
            saveConfig(info);
        }
        // Example: "a_b_c" sets channelId to "a", appId to "b" and splashAdId to "c", and leaves
        // the other fields unchanged. Part 3 sets both bannerAdId and feedAdId, and parts after
        // index 8 are ignored.
        if (!TextUtils.isEmpty(info)) {
            String[] arr = info.split("_");
            if (arr != null && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    switch (i) {
                        case 0:
                            channelId = arr[i];
                            break;
                        case 1:
                            appId = arr[i];
                            break;
                        case 2:
                            splashAdId = arr[i];
                            break;
                        case 3:
                            bannerAdId = arr[i];
                            feedAdId = arr[i];
                            break;
                        case 4:
                            interstitialAdId = arr[i];
                            break;
                        case 5:
                            rewardAdId = arr[i];
                            break;
                        case 6:
                            videoAdId = arr[i];
                            break;
                        case 7:
                            infoStreamAdId = arr[i];
                            break;
                        case 8:
                            nativeAdId = arr[i];
                            break;

                    }
                }
            }
        }
    }

    public String getSplashAdId() {
        return splashAdId;
    }

    public String getVideoAdId() {
        return videoAdId;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getFeedAdId() {
        return feedAdId;
    }

    public String getAppId(){
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getInfoStreamAdId() {
        return infoStreamAdId;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public String getReaderAdId(){
        return readerAdId;
    }
    public String getReaderBackAdId() {
        return readerBackAdId;
    }

    public String getExitAdId(){
        return exitAdId;
    }
    /**
     * Creates the folder and the file when needed, then overwrites the content with the string's
     * bytes in the default charset. IO errors are only printed, so loading goes on with the value
     * already in memory.
     */
    private void saveConfig(String info) {
        File fileDir = new File(storageDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(storageDir + channelFileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(info.getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file in 1024-byte chunks until read returns 0 or less. A missing file or an IO
     * error returns "", which loadConfig treats as invalid.
     */
    private String readConfig() {
        StringBuilder builder = new StringBuilder("");
        File file = new File(storageDir + channelFileName);
        if (!file.exists()) {
            return "";
        }
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            int count = inputStream.read(bytes);
            while (count > 0) {
                builder.append(new String(bytes, 0, count));
                count = inputStream.read(bytes);
            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }

}
