/*
 * Lays a guide layout over an activity's content and keeps it there until its button is tapped,
 * then records the dismissal under the tag in a private preferences file. The builder gathers the
 * activity, layout, button id and tag, and build() creates an overlay that adds itself to the
 * screen at once. For a tag already marked as seen, build() adds nothing.
 */
package com.x.mvp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide layout laid over the whole screen the first time a screen shows it (per tag); its
 * button closes it for good.
 */
public class GuideOverlay {
    private static final String PREF = "com.x.mvp.GUIDE";
    /**
     * Null when the guide was already dismissed for this tag.
     */
    private final View view;

    private GuideOverlay(final Activity activity, int layoutId, int buttonId, final String tag) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // A tag stored as true means the guide was closed before, so nothing is inflated.
        if (prefs.getBoolean(tag, false)) {
            view = null;
            return;
        }
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // attachToRoot false applies the content's layout params without adding the view yet; it
        // is added at the end.
        view = LayoutInflater.from(activity).inflate(layoutId, content, false);
        // Being clickable, the overlay consumes taps so they never reach the screen below.
        view.setClickable(true);
        // If buttonId is not found in the layout, a tap anywhere on the overlay closes it.
        View button = view.findViewById(buttonId);
        (button != null ? button : view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(view);
                // The flag is written only on dismissal, so leaving the screen with the guide
                // still open shows it again next time.
                prefs.edit().putBoolean(tag, true).apply();
            }
        });
        content.addView(view);
    }

    public static class GuideOverlayBuilder {
        private final Activity activity;
        private int layoutId;
        private int buttonId;
        private String tag;

        public GuideOverlayBuilder(Activity activity) {
            this.activity = activity;
        }

        public GuideOverlayBuilder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public GuideOverlayBuilder setButtonId(int buttonId) {
            this.buttonId = buttonId;
            return this;
        }

        public GuideOverlayBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public GuideOverlay build() {
            return new GuideOverlay(activity, layoutId, buttonId, tag);
        }
    }
}
