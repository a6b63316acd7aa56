/*
 * String-based decimal helpers built on BigDecimal. Each parses its inputs and performs one
 * operation, and the string results go through stripZeros so that trailing fractional zeros are
 * dropped and plain notation is used. Text that BigDecimal cannot parse throws
 * NumberFormatException.
 */
package com.rendatra.novel.utils;

import android.text.TextUtils;

import com.x.mvp.util.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 高精度计算类
 */
public class BigDecimalUtils {
    // decimal add
    public static String addDecimal(String a, String b) {
        BigDecimal d1 = new BigDecimal(a);
        BigDecimal d2 = new BigDecimal(b);
        BigDecimal d = d1.add(d2);
        return stripZeros(d).toPlainString();
    }

    public static String subtractLong(long a, long b) {
        BigDecimal d1 = new BigDecimal(a);
        BigDecimal d2 = new BigDecimal(b);
        BigDecimal d = d1.subtract(d2);
        return stripZeros(d).toPlainString();
    }

    public static String divideDecimal(String a, String b, int scale) {
        BigDecimal d1 = new BigDecimal(a);
        BigDecimal d2 = new BigDecimal(b);
        // 四舍五入
        BigDecimal yuan = d1.divide(d2, scale, RoundingMode.HALF_UP);
        return stripZeros(yuan).toPlainString();
    }

    // decimal compare
    public static int compareDecimal(String a, String b) {
        BigDecimal d1 = new BigDecimal(a);
        BigDecimal d2 = new BigDecimal(b);
        return d1.compareTo(d2);
    }

    public static BigDecimal stripZeros(BigDecimal bigDecamal) {
        BigDecimal result;
        String tempStr = bigDecamal.stripTrailingZeros().toPlainString();
        // No decimal point after stripping means an integer, rebuilt from the plain string so that
        // 1E+2 comes back as 100 with scale 0.
        if (tempStr.indexOf(".") == -1) {
            result = new BigDecimal(tempStr);
        } else {
            // A zero that still carries a decimal point after stripping is replaced by
            // BigDecimal.ZERO.
            if (bigDecamal.compareTo(BigDecimal.ZERO) == 0) {
                result = BigDecimal.ZERO;
            } else {
                result = bigDecamal.stripTrailingZeros();
            }
        }
        return result;
    }

    /**
     * 把数值转化为千位分隔的字符串
     */
    public static String formatThousands(String source) {
        DecimalFormat df = new DecimalFormat("###,###");
        // Empty text or text rejected by DateUtil.isNumeric yields "0"; otherwise digits are
        // grouped by threes with no fraction, so "1234567" becomes "1,234,567".
        return !TextUtils.isEmpty(source) && DateUtil.isNumeric(source) ? df.format(new BigDecimal(source)) : "0";

    }
}
