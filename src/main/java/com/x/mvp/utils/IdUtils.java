package com.x.mvp.utils;

/**
 * Turns a string id into an int usable as a notification id or request code.
 */
public class IdUtils {
    /**
     * A numeric id is used as is; any other text gives its hash code.
     */
    public static int toIntId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return id == null ? 0 : id.hashCode();
        }
    }
}
