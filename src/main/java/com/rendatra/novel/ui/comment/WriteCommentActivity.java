/*
 * Screen for writing a book comment with up to six attached pictures. picPaths holds the chosen
 * image paths; updatePicList appends a "default" entry while fewer than six are present, and the
 * grid shows it as an add tile that opens the image selector with request code 1125.
 * onActivityResult and the grid's delete and preview handlers all edit the same list, so each
 * count check allows for the placeholder. Submitting strips the placeholder, checks length and
 * emptiness, then either uploads images through presenter2 or submits text alone; the publish
 * label colour follows whether anything is there to send.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TypefaceCache;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.UploadImg;

import java.util.ArrayList;
import java.util.List;

public class WriteCommentActivity extends ActivityView<WriteCommentPresenter> {

    /**
     * Chosen image paths in selection order; updatePicList may append the "default" placeholder,
     * and the grid's delete and preview handlers remove entries from it directly.
     */
    private List<String> picPaths = new ArrayList<>();

    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    private PicAdapter picAdapter;

    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPulish)
    TextView tvPulish;

    /**
     * Read from the "book_id" extra that start sets, and passed to every submitComment call.
     */
    private String bookId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectWriteCommentActivity(this);
    }

    public static void start(Context context, String bookId, String type) {
        context.startActivity(new Intent(context, WriteCommentActivity.class).putExtra("book_id", bookId).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a network the screen shows a toast and calls finish; the setup below still runs
        // in this same call.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络不可用，请检查网络");
            finish();
        }
        tvTitle.setText("写评论");
        tvTitle.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", this));
        bookId = getIntent().getStringExtra("book_id");
        setContentLayout(R.color.white);

        onArrange();

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // emptyPic counts the placeholder, so the label is dimmed only when the text is
                // empty and the list holds nothing but the placeholder. For example, empty text
                // with ["a.jpg", "default"] gives a size of 2 against 1, so the label stays lit.
                int emptyPic = picPaths.contains("default") ? 1 : 0;
                if (TextUtils.isEmpty(s) && picPaths.size() == emptyPic) {
                    disablePublishButton();
                } else {
                    enablePublishButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        presenter2.loadDailyTask();
    }

    private void onArrange() {
        // Focus and the soft keyboard are requested 700 ms after this call, posted on the field,
        // while the picture grid below is set up at once.
        etComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 700);
        setupPicList();
        setupPicAdapter();
    }

    private void enablePublishButton() {
        // Publish state is shown only through the label colour; the submit click runs its own
        // checks whatever the colour is.
        tvPulish.setTextColor(Color.parseColor("#fffd4111"));
    }

    private void disablePublishButton() {
        tvPulish.setTextColor(getResources().getColor(R.color.color_8e9598));
    }

    /**
     * Sends the same fixed arguments as the text-only submit in onClick, with the current trimmed
     * text and uploadImg.oss_url as the picture argument.
     */
    public void publishWithImage(UploadImg uploadImg) {
        presenter2.submitComment("0",
                bookId,
                etComment.getText().toString().trim(),
                "0",
                "0",
                uploadImg.oss_url
        );
    }

    private void setupPicList() {
        recy_pic.setLayoutManager(new GridLayoutManager(this, 4));
        recy_pic.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Same spacing scheme as the reply grid, across four columns: half of 10 dp goes on
            // each side of every cell, so neighbouring cells sit one full space apart.
            int space = com.yuyh.library.imgsel.utils.DisplayUtils.dip2px(recy_pic.getContext(), 10.0F);
            int halfSpace = space >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpace;
                outRect.right = halfSpace;
                outRect.top = halfSpace;
                outRect.bottom = halfSpace;
            }
        });
    }

    private void setupPicAdapter() {
        // The first call gives the adapter its own one-item list holding only "default", so the
        // grid starts with the add tile while picPaths is still empty.
        if (picAdapter == null) {
            List<String> defaultPathList = new ArrayList<>();
            defaultPathList.add("default");
            picAdapter = new PicAdapter(recy_pic, this, defaultPathList);
            recy_pic.setAdapter(picAdapter);
        } else {
            updatePicList(picPaths);
        }
        updatePublishState();
    }

    private void updatePublishState() {
        // Acts only while the text is empty: a list of at most one entry holds just the
        // placeholder or nothing, which dims the label, and more entries light it. With text
        // present, the colour stays as the text watcher set it.
        if (etComment.getText().toString().trim().equals("")) {
            if (picPaths.size() <= 1) { //只有一张空占位图片
                disablePublishButton();
            } else {
                enablePublishButton();
            }
        }
    }

    public void updatePicList(List<String> pathList) {
        // The placeholder is removed and re-added at the end while fewer than six paths remain, so
        // grid positions before it match the paths. With 5 paths the grid shows 6 cells including
        // the add tile; with 6 paths the tile is gone. The list passed in is changed in place.
        if (pathList.contains("default")) pathList.remove("default");
        if (pathList.size() < 6) {
            pathList.add("default");
            picAdapter.setItems(pathList);
        } else {
            picAdapter.setItems(pathList);
        }
        updatePublishState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the image selector
            case 1125:
                // Only a successful selection that returns data is used. The selected paths are
                // appended after any placeholder still in the list, and updatePicList then moves
                // the placeholder back to the end.
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK && data != null) {
                        ArrayList<String> pathList = data.getStringArrayListExtra("result");
                        for (int i = 0; i < pathList.size(); i++) {
                            picPaths.add(pathList.get(i));
                        }
                        updatePicList(picPaths);
                    }
                }
                break;
            default:
        }
    }

    @OnClick({R.id.rlBack, R.id.rlSubmit})
    public void onClick(View view) {
        String content;
        switch (view.getId()) {
            case R.id.rlBack: {
                this.finish();
                break;
            }
            case R.id.rlSubmit: {
                // The placeholder is removed before counting, so picPaths.size() is the number of
                // real images. Trimmed content of 500 or more characters is refused; 499
                // characters pass.
                if (picPaths.contains("default")) picPaths.remove("default");
                content = etComment.getText().toString().trim();
                if (content.length() >= 500) {
                    showToast("评论字符过长");
                } else if (content.equals("") && picPaths.size() == 0) {
                    showToast("请输入评论内容或选择图片");
                } else {
                    // The loading dialog is shown before either request. Images go first to
                    // uploadImages, while text alone is submitted directly with the now-empty path
                    // list.
                    showLoadingDialog();
                    if (picPaths.size() != 0) {
                        //上传图片
                        presenter2.uploadImages(picPaths);
                    } else {
                        presenter2.submitComment("0",
                                bookId,
                                content,
                                "0",
                                "0",
                                picPaths
                        );
                    }
                }
                break;
            }
            default:
        }
    }

    /**
     * Adapter for the picture grid: each entry is an image path or the "default" placeholder, and
     * the holder's bindPicture renders it.
     */
    class PicAdapter extends BaseRecyclerAdapter {


        Context context;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Routes binding through bindViewHolder on the base adapter.
            super.bindViewHolder((BaseViewHolder) viewHolder, position);
        }

        @Override
        public int getItemCount() {
            if (getData() != null) {
                return getData().size();
            }
            return super.getItemCount();
        }

        public PicAdapter(RecyclerView recyclerView, Context context, List<String> data) {
            super(recyclerView, data);
            this.context = context;
        }

        @Override
        protected int getItemLayoutId(int position) {
            return R.layout.item_add_pic;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int type) {
            return new PicAdapter.ViewHolder(view);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int adapterPosition, int rawPosition, boolean isSettling) {
            holder.onBind(getData().get(adapterPosition), adapterPosition);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.ivPic)
            ImageView ivPic;
            @BindView(R.id.ivDelete)
            ImageView ivDelete;
            @BindView(R.id.ivGif)
            ImageView ivGif;

            int itemWidth = 0;

            @Override
            public void onBind(Object data, int position) {
                String path = (String) data;
                bindPicture(path, position);
            }

            @Override
            public void bindData(Object data) {
                String path = (String) data;
                bindPath(path);
            }

            public ViewHolder(View itemView) {
                super(itemView);
                itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 60.0F)) / 4;
            }

            public void bindPath(String url) {

            }

            public void bindPicture(String imgPath, int position) {
                // The placeholder cell hides the delete and GIF markers and shows the add image
                // with rounded corners; tapping it opens the selector for the slots that remain.
                if (imgPath.equals("default")) {
                    ivDelete.setVisibility(View.GONE);
                    ivGif.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.btn_addimg))
                            .apply(new com.bumptech.glide.request.RequestOptions().transform(new CornerTransform(context, 3)))
                            .into(ivPic);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Remaining slots are 6 minus the real images, which is the data size
                            // less the placeholder. With 2 images plus the tile the size is 3 and
                            // the selector allows 4; with only the tile it allows 6.
                            openImageSelector(6 - (getData().size() - 1));
                        }
                    });
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    // A path whose last four characters are ".gif" shows the GIF marker.
                    if (imgPath.substring(imgPath.length() - 4, imgPath.length()).equals(".gif")) {
                        ivGif.setVisibility(View.VISIBLE);
                    } else {
                        ivGif.setVisibility(View.GONE);
                    }
                    com.bumptech.glide.Glide.with(context).load(imgPath)
                            .apply(new com.bumptech.glide.request.RequestOptions().transform(new CornerTransform(context, 3)))
                            .into(ivPic);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> imgUrls = new ArrayList<String>();
                            // imgPaths refers to picPaths itself, so removing the placeholder here
                            // also removes it from the activity's list. The cast to ArrayList
                            // holds because picPaths is created as an ArrayList. The preview opens
                            // at this cell's position with download turned off.
                            List<String> imgPaths = picPaths;
                            if (imgPaths.contains("default")) imgPaths.remove("default");
                            ImagePagerConfig config = new ImagePagerConfig.Builder().setListData((ArrayList<String>) imgPaths).setPosition(position).setDownloadPath("pictureviewer").needDownload(false).setPlacrHolder(R.drawable.default_pic_bg).build();
                            ImagePagerActivity.start(context, config);
                        }
                    });
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the one captured at bind time; it indexes picPaths
                            // because real paths come before the placeholder. updatePicList then
                            // re-adds the tile and refreshes the publish state.
                            picPaths.remove(position);
                            updatePicList(picPaths);
                        }
                    });
                }
            }
        }

        /**
         * Multi-select picker with camera and cropping enabled, capped at maxNum selections; its
         * result returns to onActivityResult under request code 1125.
         */
        private void openImageSelector(int maxNum) {
            com.yuyh.library.imgsel.config.ISListConfig config = new com.yuyh.library.imgsel.config.ISListConfig.Builder()
                    .multiSelect(true)
                    .rememberSelected(false)
                    .btnTextColor(Color.WHITE) // 文字颜色
                    .statusBarColor(Color.parseColor("#41413F")) //状态栏颜色
                    .contentBackground(Color.parseColor("#222222"))
                    .title("图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(Color.parseColor("#41413F"))
                    .cropSize(1, 1, 200, 200)
                    .needCrop(true)
                    .needCamera(true)
                    .maxNum(maxNum)
                    .build();

            com.yuyh.library.imgsel.ISNav.getInstance().toListActivity(WriteCommentActivity.this, config, 1125);
        }
    }
}
