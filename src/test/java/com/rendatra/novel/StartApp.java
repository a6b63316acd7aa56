/*
 * Walks the app from the splash screen. Each round lets the main looper run, prints and saves the
 * current screen, answers an open dialog and a reading-preference choice, then builds whichever
 * activity was started next. show renders one screen's texts and image, and collect gathers the
 * texts depth first.
 */
package com.rendatra.novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): does the host's part. It builds the manifest's launcher activity
 * under XApplication against the server replacement, follows the activities it starts, and prints
 * each screen's activity name and texts, saving a PNG of it under target/screens. A first run waits
 * for the user: the launcher answers as a user would, agreeing to the privacy dialog and picking the
 * first reading preference where it is asked.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Covers at most eight screens; the loop also ends early when no further activity was
        // started.
        for (int screen = 1; activity != null && screen <= 8; screen++) {
            // Six seconds of looper time let server answers and splash timers arrive before the
            // screen is read.
            AppRunner.settle(6000);
            show(activity, screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the most recently shown dialog is checked, and only while it is still open and
            // has a button1; its texts are printed and button1 is tapped.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.button1) != null) {
                System.out.println("   dialog:");
                StringBuilder texts = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.print(texts);
                dialog.findViewById(R.id.button1).performClick();
                AppRunner.settle(6000);
            }
            // Whichever of the two choice views is shown gets tapped, and the screen is printed
            // again under the same number, so its PNG is overwritten.
            for (int id : new int[] {R.id.ll_boy, R.id.iv_man}) {
                View choice = activity.findViewById(id);
                if (choice != null && choice.isShown()) {
                    choice.performClick();
                    AppRunner.settle(6000);
                    show(activity, screen);
                }
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An activity started from the application context is recorded on the application's
            // shadow, not on the activity's.
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            // An intent with no component, such as an implicit one, ends the walk.
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        // A decor view that was never laid out has zero size; its texts are still printed, but no
        // image is saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // For example, screen 1 of SplashActivity is saved as 1-SplashActivity.png.
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
