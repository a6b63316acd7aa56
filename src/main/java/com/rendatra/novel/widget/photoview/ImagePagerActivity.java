/*
 * Full-screen picture viewer. start puts an ImagePagerConfig into the intent, and onCreate reads
 * it back and builds a ViewPager whose adapter makes one Glide-loaded ImageView per URL. A page
 * change updates the "n/total" label, and a tap on a picture finishes the activity. The save
 * button appears only when downloading is allowed and there are pictures; it loads the current URL
 * as a bitmap and writes it as a PNG. The pictures list is set once in onCreate and shared by the
 * adapter, the label and the save action.
 */
package com.rendatra.novel.widget.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.image.BitmapUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pictures of an ImagePagerConfig full screen, one page each, starting at its position.
 * A tap on a picture closes the screen; with needDownload the shown picture can be saved.
 */
public class ImagePagerActivity extends AppCompatActivity {
    private static final String EXTRA_CONFIG = "image_pager_config";

    private ImagePagerConfig config;
    private ArrayList<String> pictures;
    private ViewPager pager;
    private TextView tvIndex;

    public static void start(Context context, ImagePagerConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        config = (ImagePagerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing list becomes empty, so the adapter reports zero pages instead of failing.
        pictures = config.getListData() != null ? config.getListData() : new ArrayList<String>();
        pager = (ViewPager) findViewById(R.id.image_pager);
        tvIndex = (TextView) findViewById(R.id.tv_image_index);
        TextView tvSave = (TextView) findViewById(R.id.tv_image_save);
        // Hiding the button when the list is empty keeps the click handler from indexing an empty
        // list.
        tvSave.setVisibility(config.isNeedDownload() && !pictures.isEmpty() ? View.VISIBLE : View.GONE);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture(pictures.get(pager.getCurrentItem()));
            }
        });
        pager.setAdapter(new PicturePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps the requested position into range, so 5 with three pictures becomes 2.
        // The label is then set from the actual item, giving "3/3" whether or not the page
        // listener fired.
        pager.setCurrentItem(config.getPosition());
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        tvIndex.setText((position + 1) + "/" + pictures.size());
    }

    /**
     * Saves the picture as a PNG into the download folder of the config, under the app's external
     * files.
     */
    private void savePicture(String url) {
        // Glide.with(this) ties the load to this activity's lifecycle; the bitmap reaches the
        // target later, not during this call.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                File dir = getExternalFilesDir(config.getDownloadPath());
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // folder is made under internal files instead.
                if (dir == null) {
                    dir = new File(getFilesDir(), config.getDownloadPath());
                }
                dir.mkdirs();
                // Files are named by the current time in milliseconds, so a later save gets a new
                // name unless it falls in the same millisecond.
                File file = new File(dir, System.currentTimeMillis() + ".png");
                boolean saved = BitmapUtil.saveBitmap(bitmap, file.getPath());
                Toast.makeText(ImagePagerActivity.this, saved ? "已保存到 " + file.getPath() : "保存失败",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and the placeholder from the config shows until the
            // picture loads.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePagerActivity.this).load(pictures.get(position))
                    .apply(new RequestOptions().placeholder(config.getPlaceHolder()))
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the pager discard pages it no longer keeps.
            container.removeView((View) object);
        }
    }
}
