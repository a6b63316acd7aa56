/* Stand-in for the image selector library (com.yuyh imgsel): its picking screen. It hands the choice to the system image picker, copies the picked images into the app's cache (a single image with crop asked for is cut to the aspect and scaled to the output size) and returns their paths as the "result" string list; backing out returns RESULT_CANCELED. */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks past maxNum are dropped, and an image that fails to copy is skipped, so RESULT_CANCELED
 * also comes back when every copy fails. A crop takes the largest centred box of the aspect: a
 * 1000x600 image at 1:1 gives width min(1000, 600) = 600, height 600 and offset (200, 0). That box
 * is then scaled to 500x500 and saved as JPEG at quality 90.
 */
public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    private static final int PICK = 1;
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
            startActivityForResult(Intent.createChooser(pick, config.getTitle()), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < config.getMaxNum(); i++) {
            try {
                paths.add(copyToCache(uris.get(i), i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    private String copyToCache(Uri uri, int index) throws Exception {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (config.isNeedCrop()) {
                Bitmap source = BitmapFactory.decodeStream(in);
                int width = Math.min(source.getWidth(), source.getHeight() * config.getAspectX() / config.getAspectY());
                int height = width * config.getAspectY() / config.getAspectX();
                Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
                Bitmap.createScaledBitmap(cut, config.getOutputX(), config.getOutputY(), true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file.getAbsolutePath();
    }
}
