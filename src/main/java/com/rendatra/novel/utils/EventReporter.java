/*
 * Sends analytics events to Baidu StatService as counted events, to TCAgent as labelled events,
 * and to EventDatabase for ad and bean events. reportEvent and reportEventWithMap each run a count
 * sender and then a label sender with the same id and arguments, and every sender silently skips a
 * null or empty clickId. Varargs arguments are turned into a key/value map by putIndexedArg, while
 * the map variants copy the caller's entries into a new map. The ad and bean reporters flatten
 * ParamAttr fields to a map through FormatUtils and send the Gson JSON string.
 */
package com.rendatra.novel.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.github.tj.EventDatabase;
import com.github.tj.ParamAttr;
import com.tendcloud.tenddata.TCAgent;
import com.google.gson.Gson;
import com.x.mvp.util.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

public class EventReporter extends StatisticsUtil {
    /**
     * 进行百度统计 上报事件操作
     *
     * @param context    上下文
     * @param count      计算数量大于1时的 计算值 只有大于1才传递数值
     * @param clickId    事件开发者自定义的事件ID
     * @param eventLable 事件标签
     * @param args       按顺序放入事件参数
     */
    public static void reportEvent(Context context, long count, String clickId, String eventLable, String... args) {
        //进行计数事件上报
        sendCountEvent(context, count, clickId, args);
        //进行带标签的事件上报
        sendLabelEvent(context, clickId, eventLable, args);
    }


    /**
     * 上报广告点击事件
     */
    public static void reportAdvertClick(Activity activity, String eventIdOld, String eventId, String position, ParamAttr paramAttr) {
        // Gson turns a null object into the text "null", so a missing paramAttr is still reported;
        // if field access fails, param stays empty and the event is still sent.
        String param = "";
        if (paramAttr == null) {
            param = new Gson().toJson(paramAttr);
        } else {
            try {
                Map map = FormatUtils.toFieldMap(paramAttr);
                param = new Gson().toJson(map);
                Log.i("ubai6666", "广告点击事件     " + param);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        EventDatabase.onAdvertEvent(activity, eventIdOld, eventId, position, param);
    }


    public static void reportBeanEvent(Activity activity, String eventIdOld, String eventId, String position, ParamAttr paramAttr) {
        // If field access fails, param remains null and the event is still recorded with it.
        String param = null;
        try {
            Map map = FormatUtils.toFieldMap(paramAttr);
            param = new Gson().toJson(map);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        EventDatabase.onEvent(activity, eventIdOld, eventId, position, param);
    }


    /**
     * 上报计数器事件
     */
    public static void sendCountEvent(Context context, long count, String clickId, String... args) {
        if (clickId == null || clickId.length() == 0) {
            return;
        }
        if (args == null || args.length == 0) {
            // Only counts above 1 are passed on; 0, 1 or negative values use the overload without
            // a count.
            if (count > 1) {
                StatService.onEvent(context, clickId, clickId, count);
                Log.i("ubai----", "");
            } else {
                StatService.onEvent(context, clickId, clickId);
                Log.i("ubai----", "");
            }
        } else {
            // With arguments present the counted overload is always used, so any count of 1 or
            // less is reported as 1.
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < args.length; i++) {
                putIndexedArg(i, map, args[i]);
            }

            if (count > 1) {
                StatService.onEvent(context, clickId, clickId, count, map);
            } else {
                StatService.onEvent(context, clickId, clickId, 1, map);
            }
            Log.i("ubai----", "");
        }

    }


    /**
     * The key depends only on the argument's position: index 0, index 1, or a shared default for
     * later positions; the argument replaces any earlier value stored under an equal key.
     */
    private static void putIndexedArg(int i, Map<String, String> map, String arg) {
        String key = "";
        switch (i) {
            case 0:
                key = "";
                break;
            case 1:
                key = "";
                break;
            default:
                break;
        }
        map.put(key, arg);
    }

    private static void sendLabelEvent(Context context, String clickId, String eventLable, String... args) {
        if (clickId == null || clickId.length() == 0) {
            return;
        }

        // sb collects the argument values only for the log line.
        StringBuffer sb = new StringBuffer();
        Map<String, String> map = new HashMap<String, String>();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                putIndexedArg(i, map, args[i]);
                sb.append(args[i] + "       ");
            }

        }
        // The map is empty only when args is null or has no elements, since each argument adds an
        // entry.
        if (map.size() == 0) {
            TCAgent.onEvent(context, clickId, eventLable);
        } else {
            // Copied into a Map<String, Object> because that is the parameter type TCAgent takes.
            TCAgent.onEvent(context, clickId, eventLable, new HashMap<String, Object>(map));
        }
        Log.i("ubai88997766", "ubai----TD统计已上报" + " clickId上报ID " + clickId + "eventLable标签" + eventLable + "" + sb);
    }


    //map没有key和value的限制，可以随意传map


    /**
     * 进行百度统计 上报事件操作
     *
     * @param context    上下文
     * @param count      计算数量大于1时的 计算值 只有大于1才传递数值
     * @param clickId    事件开发者自定义的事件ID
     * @param eventLable 事件标签
     * @param map        key和value对值 任意
     */
    public static void reportEventWithMap(Context context, long count, String clickId, String eventLable, Map<String, String> map) {
        //进行计数事件上报
        sendCountEventWithMap(context, count, clickId, map);
        //进行带标签的事件上报
        sendLabelEventWithMap(context, clickId, eventLable, map);
    }


    /**
     * 上报计数器事件
     */
    private static void sendCountEventWithMap(Context context, long count, String clickId, Map<String, String> map) {
        if (clickId == null || clickId.length() == 0) {
            return;
        }
        // The same branching as sendCountEvent, keyed on whether the caller's map has entries.
        if (map == null || map.isEmpty()) {
            if (count > 1) {
                StatService.onEvent(context, clickId, clickId, count);
                Log.i("ubai----", "");
            } else {
                StatService.onEvent(context, clickId, clickId);
                Log.i("ubai----", "");
            }
        } else {
            // Entries are copied into a new map, so StatService receives a separate map rather
            // than the caller's.
            Map<String, String> map1 = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                map1.put(entry.getKey(), entry.getValue());
            }
            if (count > 1) {
                StatService.onEvent(context, clickId, clickId, count, map1);
            } else {
                StatService.onEvent(context, clickId, clickId, 1, map1);
            }
            Log.i("ubai----", "");
        }

    }


    /**
     * Mirrors sendLabelEvent with the caller's own keys; sb is built but, unlike the varargs
     * version, nothing is logged.
     */
    private static void sendLabelEventWithMap(Context context, String clickId, String eventLable, Map<String, String> map) {
        if (clickId == null || clickId.length() == 0) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        Map<String, String> map1 = new HashMap<String, String>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                map1.put(entry.getKey(), entry.getValue());
                sb.append(entry.getValue() + "       ");
            }

        }
        if (map1.size() == 0) {
            TCAgent.onEvent(context, clickId, eventLable);
        } else {
            TCAgent.onEvent(context, clickId, eventLable, new HashMap<String, Object>(map1));
        }
    }


}
