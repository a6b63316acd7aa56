/*
 * Computes the MD5 digest of a string's default-charset bytes as lowercase hex, and offers a
 * 16-character variant taken from the middle of that hex.
 */
package com.rendatra.novel.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5
 */

public class Md5Utils {


    public static String md5Hex(String s) {
        String result = null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] bt = md.digest(s.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte aBt : bt) {
                int b = (0xFF & aBt);
                // Pads single-digit bytes so each byte yields two characters (0x0a becomes "0a"),
                // keeping the hex string 32 characters long.
                if (b < 0x10) sb.append(0);
                sb.append(Integer.toHexString(b));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String md5Short(String s) {
        String md5s = md5Hex(s);
        // Null only when MD5 is unavailable; otherwise characters 8 through 23 of the 32-character
        // hex are returned.
        if (md5s == null)
            return md5s;
        else
            return md5s.substring(8, 24);
    }

}
