package com.rendatra.novel.utils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FormatUtils {

    /**
     * 字数处理
     *
     * @param wordCount 字数
     * @return 「万」为单位，不满1w的返回 30
     */
    public static String formatWanCount(final int wordCount) {
        String result = "30";
        if (wordCount > 0) {
            // Integer division truncates, so 25,999 becomes "2". Zero, negative counts and counts
            // under 10,000 all return "30".
            final int someW = wordCount / 10000;
            result = someW == 0 ? "30" : "" + someW;
        }
        return result;
    }


    public static String formatWanCountText(final String wordCount) {
        // Throws NumberFormatException for null or non-numeric text.
        return formatWanCount(Integer.valueOf(wordCount).intValue());
    }

    /**
     * 毫秒时间转时间字符串
     * @param patten yyyy MM dd HH mm ss
     */
    public static String formatDate(long millisecond,String patten){
        Date date = new Date(millisecond);
        SimpleDateFormat dateFormat = new SimpleDateFormat(patten);
        return dateFormat.format(date);
    }

    /**
     * 格式化大型数字（1w以上转万）
     */
    public static String formatLargeNumber(String text){
        // Only text with five or more characters is converted to 万 with one decimal. Shorter text,
        // including null, is returned unchanged.
        if(text!=null&&text.length()>4){
            return BigDecimalUtils.divideDecimal(text,"10000",1)+"万";
        }
        return text;
    }

    /**
     * 对象转键值对
     * @param o 要求对象的属性已赋值好
     * @param <T> 反射获取对象属性，再根据属性名和属性值
     * @return Map<String,String>
     * @throws IllegalAccessException
     */
    public static <T> Map<String,String> toFieldMap(T o) throws IllegalAccessException {
        Map<String,String> map=new HashMap<>();
        // Only fields declared on the runtime class are read, not inherited ones. Each field is
        // made accessible before it is read.
        Field[] declaredFields = o.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Object value = field.get(o);
            // Null values and values whose toString is empty are left out of the map.
            if (value != null && !value.toString().isEmpty()) {
                map.put(field.getName(), value.toString());
            }
        }
        return map;
    }
    /**
     * 获取url中参数对应名值
     */
    public static String getQueryParam(String url, String name) {
        // Without "?", indexOf returns -1 and the whole URL is scanned as the query.
        String paramString = url.substring(url.indexOf("?") + 1);
        String[] pairs = paramString.split("&");
        String value = "";
        for (String pair : pairs) {
            if (pair.startsWith(name + "=")) {

                value = pair.substring(name.length() + 1);
                break;
            }

        }
        // Returns an empty string when no pair matches.
        return value;

    }
}
