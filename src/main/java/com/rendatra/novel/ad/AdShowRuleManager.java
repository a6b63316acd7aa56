/*
 * Turns a server ad-display rule into rotation lists kept in SpHelper, then hands out one ad code
 * per request from those lists. updateRules expands each strategy entry into as many copies of its
 * code as its times value, saves that list as JSON and resets a stored position to 0.
 * getNextAdCode reads the list and position back, returns the entry at the position and stores the
 * next position, wrapping to 0 after the last entry. The splash ("kaiping") list is rebuilt only
 * when its strategy JSON differs from the last saved one, while the feed list is rebuilt on every
 * update. Until updateRules has saved a list, getNextAdCode returns null.
 */
package com.rendatra.novel.ad;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.entity.AdShowRule;

import java.util.ArrayList;
import java.util.List;

public class AdShowRuleManager {

    private static final String TAG = AdShowRuleManager.class.getSimpleName();

    /**
     * 广告渠道
     */
    public enum AdChannel {
        LYXS_AD("lyxs_ad"),
        E_QQ("e_qq");

        /**
         * String form of the channel, set once by the constructor and returned by getName.
         */
        private String name;

        private AdChannel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 更新广告展示规则
     */
    public static void updateRules(AdShowRule adShowRule) {
        // A null or empty data list only logs an error, so the lists and positions saved earlier
        // stay as they were.
        if (adShowRule.data != null && !adShowRule.data.isEmpty()) {
            Log.i(TAG, "=== updateRuleInfo ===adShowRule:" + new Gson().toJson(adShowRule));
            for (AdShowRule.AdShowData adShowData : adShowRule.data) {
                // A "kaiping" entry with no strategy is skipped, which leaves the saved splash
                // list and its position unchanged.
                if ("kaiping".equals(adShowData.ad_type)) {
                    if (adShowData.strategy == null || adShowData.strategy.isEmpty()) {
                        continue;
                    }
                    //启动页
                    //判断开屏产品是否有更新(1.数据是否为空.有变化则更新。)
                    String adShowRuleSplashData = new Gson().toJson(adShowData.strategy);
                    // The last saved strategy JSON is compared by exact string equality with the
                    // new one. When nothing is stored (null or empty), isUpdate stays true and the
                    // list is built.
                    String adShowRuleSplashLast = SpHelper.getInstance().getString("AD_SHOW_RULE_SPLASH_DATA", null);
                    boolean isUpdate = true;
                    if (adShowRuleSplashLast != null && !TextUtils.isEmpty(adShowRuleSplashLast)) {
                        if (adShowRuleSplashLast.equals(adShowRuleSplashData)) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                        }
                    }
                    Log.i(TAG, "=== updateRuleInfo.splash.update ===" + isUpdate);

                    // The strategy JSON is saved first so that the next identical rule is skipped.
                    // The position is reset only in this branch, so an unchanged rule keeps the
                    // rotation where it was.
                    if (isUpdate) {
                        //开屏需要更新
                        SpHelper.getInstance().putString("AD_SHOW_RULE_SPLASH_DATA", adShowRuleSplashData);
                        //保存规则
                        List<String> splashList = new ArrayList<>();
                        // Example: the strategy [{code "A", times 2}, {code "B", times 1}] expands
                        // to ["A", "A", "B"]. A times value of 0 or less adds nothing for that
                        // entry.
                        for (AdShowRule.AdRule rule : adShowData.strategy) {
                            int j = rule.times;
                            while (j > 0) {
                                splashList.add(rule.code);
                                j--;
                            }
                        }
                        Log.i(TAG, "=== splashList ===" + new Gson().toJson(splashList));
                        SpHelper.getInstance().putString("AD_SHOW_RULE_SPLASH", new Gson().toJson(splashList));
                        SpHelper.getInstance().putInt("AD_SHOW_RULE_SPLASH_POS", 0);
                    }
                } else if ("feed".equals(adShowData.ad_type)) {
                    if (adShowData.strategy == null || adShowData.strategy.isEmpty()) {
                        continue;
                    }
                    List<String> list = new ArrayList<>();
                    for (AdShowRule.AdRule rule : adShowData.strategy) {
                        int j = rule.times;
                        while (j > 0) {
                            list.add(rule.code);
                            j--;
                        }
                    }
                    Log.i(TAG, "=== infoStreamList ===" + new Gson().toJson(list));
                    SpHelper.getInstance().putString("AD_SHOW_RULE_INFO_STREAM", new Gson().toJson(list));
                    SpHelper.getInstance().putInt("AD_SHOW_RULE_INFO_STREAM_POS", 0);
                }

            }
        } else {
            Log.e(TAG, "=== adShowRule.data is null. ===");
        }
    }

    /**
     * 获取信息流的规则列表
     */
    public static List<String> getInfoStreamList() {
        // Returns null when no list has been saved. When parsing fails, the stack trace is printed
        // and null is returned as well.
        String mInfoStreamListJson = SpHelper.getInstance().getString("AD_SHOW_RULE_INFO_STREAM", null);
        List<String> mInfoStreamList = null;
        if (mInfoStreamListJson == null && TextUtils.isEmpty(mInfoStreamListJson)) {
            return mInfoStreamList;
        }
        try {
            mInfoStreamList = new Gson().fromJson(mInfoStreamListJson, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInfoStreamList;
    }


    /**
     * 获取下一个广告代码
     */
    public static String getNextAdCode(String type) {
        // Any type other than "kaiping" or "feed" returns null without reading or writing
        // preferences.
        String code = null;
        if ("kaiping".equals(type)) {
            code = takeNextCode("AD_SHOW_RULE_SPLASH", "AD_SHOW_RULE_SPLASH_POS");
        } else if ("feed".equals(type)) {
            code = takeNextCode("AD_SHOW_RULE_INFO_STREAM", "AD_SHOW_RULE_INFO_STREAM_POS");
        }
        return code;
    }

    private static String takeNextCode(String prefname, String positionName) {
        String code = null;
        String splashJson = SpHelper.getInstance().getString(prefname, null);
        // Example with the list ["A", "A", "B"]: position 1 returns "A" and stores 2, and position
        // 2 returns "B" and stores 0. A stored position at or past the size returns null and
        // resets the position to 0.
        if (splashJson != null && !TextUtils.isEmpty(splashJson)) {
            List<String> splashList = new Gson().fromJson(splashJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (splashList != null && splashList.size() > 0) {
                int pos = SpHelper.getInstance().getInt(positionName, 0);
                if (pos < splashList.size()) {
                    code = splashList.get(pos);
                }
                if (pos < splashList.size() - 1) {
                    SpHelper.getInstance().putInt(positionName, ++pos);
                } else {
                    SpHelper.getInstance().putInt(positionName, 0);
                }
            }
        }
        return code;
    }
}
