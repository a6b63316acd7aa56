package com.rendatra.novel;

public class Constants {
    /** Preference flag set once the splash screen has been shown. */
    public static final String splashShownKey = "splash_shown";
}
