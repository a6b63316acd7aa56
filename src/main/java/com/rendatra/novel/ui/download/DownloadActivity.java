/*
 * Download manager screen that lists books being downloaded by DownloadBookService alongside books
 * that already have a read cache on disk. During setup it binds the service through the
 * application context. Once connected, it copies the service's tasks into downloadTasks and fills
 * the list through refreshBookList. EventBus messages then store tasks by bookId and progress
 * ranges by title, and each message redraws every row. Each row's holder draws its own progress
 * from downloadProgress. Row taps pause or resume a task through the service, or open the book
 * page. The toolbar button wipes all cached books; a long press on a cached row deletes just that
 * one.
 */
package com.rendatra.novel.ui.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.download.DownloadRange;
import com.rendatra.novel.download.DownloadTask;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.appbar.ToolbarTitleSure;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.dialog.ClearCacheDialog;
import com.rendatra.novel.ui.dialog.ConfirmDialog;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.utils.FileUtils;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadActivity extends PullToRefreshRecyclerActivityView<DownloadPresenter> implements ConfirmDialog.ConfirmDialogCallback,ClearCacheDialog.CacheDeleteListener {

    /**
     * Assigned only in onServiceConnected, from the service's binder.
     */
    DownloadBookService downloadService;


    /**
     * Latest task per bookId, filled from the service on connect and from DownloadTask events.
     */
    HashMap<String, DownloadTask> downloadTasks = new HashMap<>();
    /**
     * Latest range per DownloadRange title. The event handler writes it and DownloadHolder.bind
     * reads it.
     */
    HashMap<String, DownloadRange> downloadProgress = new HashMap<>();

    ToolbarTitleSure appBarBuilder;

    public static void start(Context context){
        Intent intent = new Intent(context,DownloadActivity.class);
        context.startActivity(intent);
    }
    /**
     * Injection happens here; the cast assumes the base class's component is an ActivityComponent.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectDownloadActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lst;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int onArrange() {
        return 2;
    }

    @Override
    protected void setupRefreshLayout() {
        // Base setup runs first; the toolbar fragment, the service binding and EventBus
        // registration follow.
        super.setupRefreshLayout();

        appBarBuilder = new ToolbarTitleSure();
        TransAppBarFragment appbarFragment = appBarBuilder.setToolbarBackground(R.color.white)
                .setRightSpaceClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showClearCacheDialog(v);
                    }
                })
                .setLeftSpaceClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClick(v);
                    }
                }).createFragment();
        appBarBuilder.setSureLabel(getString(R.string.str_clear));
        appBarBuilder.setTitleText("下载管理");
        // commitAllowingStateLoss lets the toolbar replace go through even after state has been
        // saved; if that happens, the change is not restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appbarFragment).commitAllowingStateLoss();
        setStatusBarColor(R.color.white);

       // This call binds the download service. Rows appear only when onServiceConnected runs
       // refreshBookList.
       initRecyclerView();
        // Paired with the unregister in onDestroy.
        com.event.bus.EventBus.get().register(this);
    }

    private void showClearCacheDialog(View v) {
        ConfirmDialog dialog = new ConfirmDialog(this,"清空阅读缓存吗？");
        // The user's answer comes back through this activity's ConfirmDialogCallback methods.
        dialog.setCallback(this);
        dialog.show();
    }

    final void onBackClick(View v) {
        finish();
    }
    /**
     * Pull-to-refresh does nothing here; the list changes only through the service and event
     * callbacks.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Merges service tasks with cache-only entries and keeps one row per bookId. If the collection
     * is null or empty, only the service tasks are listed.
     */
    void refreshBookList(List<DownloadTask> taskList) {
        // A copy is built because callers may pass the adapter's own data list, as canDismiss
        // does, and setItems then replaces it.
        List<DownloadTask> updateTasks = new ArrayList<>();
        updateTasks.addAll(taskList);
        List<BookListsBean> books = CollectionManager.getInstance().getCollection();
        if(books==null)books = new ArrayList<>();
        for (BookListsBean book:books) {
            DownloadTask task = new DownloadTask();
            task.title = book.title;
            task.bookId = book._id;
            task.cover = book.cover;
            task.author = book.author;
            // isDownCache marks a cache-only row. DownloadHolder.bind draws it as downloaded, with
            // tap-to-open and long-press delete.
            task.isDownCache = true;
            File file = new File(ReadCacheDir.PATH+book._id);
            // A cache entry is listed only if its path exists and reports a length over 10. A
            // missing or nearly empty cache adds no row.
            if(file.exists() && file.length()>10){
                updateTasks.add(task);
            }
        }
        Map<String,DownloadTask> downloadTaskMap = new HashMap<>();
        for (DownloadTask task:updateTasks) {
            // The first occurrence wins. Service tasks are added before cache entries, so a book
            // that is both downloading and cached shows as its service task. Example: [A(service),
            // A(cache), B(cache)] keeps A(service) and B(cache).
            if(!downloadTaskMap.containsKey(task.bookId)){
                downloadTaskMap.put(task.bookId,task);
            }
        }
        updateTasks.clear();
        // HashMap iteration order is unspecified, so rows do not keep the input order.
        for (String key:downloadTaskMap.keySet()) {
            updateTasks.add(downloadTaskMap.get(key));
        }
        if (updateTasks != null) {
            getAdapter().setItems(updateTasks);
        }
    }


    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter and its click callback are created once, on the first call.
        if (adapter==null) {
            adapter = new DownloadAdapter(getRecyclerView());
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<DownloadTask>() {
                /**
                 *0：正在下载
                 * 1：正在停止
                 * 2：已经取消
                 , -1：初始状态
                 */
                @Override
                public void onItemClick(View view, DownloadTask task, int position) {
                    // With stoping WAITING, only the local isCancel/stoping flags flip and the
                    // service is not called. A cancelled task still at STOPING ignores taps until
                    // it reaches STOPED. Finished tasks open the book detail page.
                    if (!task.isFinish) {
                            // Worked case: a waiting task with isCancel false becomes cancelled
                            // and STOPED on the first tap. Its next tap therefore takes the outer
                            // else, which calls setCancel(task, false) on the service.
                            if (task.stoping == DownloadTask.WAITING) {
                                task.isCancel = !task.isCancel;
                                if(task.isCancel){
                                    task.stoping = DownloadTask.STOPED;
                                }else{
                                    task.stoping = DownloadTask.WAITING;
                                }
                            }else {
                                if(task.isCancel){
                                    if(task.stoping == DownloadTask.STOPED){
                                        downloadService.setCancel(task,!task.isCancel);
                                    }
                                }else {
                                    // The service gets the flipped flag. For example, isCancel
                                    // false sends true.
                                    downloadService.setCancel(task, !task.isCancel);
                                }


                            }
                    } else {
                        BookDetialActivity.start(DownloadActivity.this,task.bookId);
                    }
                }
            });

        }
        return adapter;
    }

    @Override
    public boolean onDeleted(String bookid) {
        // Scans every row and keeps the index of the last row whose bookId matches.
        List<DownloadTask> tasks =  getAdapter().getData();
        int index = 0;
        for (int i=0;i<tasks.size();++i) {
            if (tasks.get(i).bookId.equals(bookid)) {
                index = i;
            }
        }
        getAdapter().removeItemAt(index);
        return false;
    }

    @Override
    public boolean canDismiss()
    {
        //清空所有下载
        List<BookListsBean> books = CollectionManager.getInstance().getCollection();
        if (books == null) books = new ArrayList<>();
        // Each collected book's cache path is deleted; an IOException is printed and the loop
        // moves on to the next book.
        for (BookListsBean book:books) {
            try {
                FileUtils.deleteFile(new File(ReadCacheDir.PATH + book._id));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The cleared adapter list is passed as the task list, so the rebuilt list holds only
        // cache entries whose files are still on disk.
        getAdapter().getData().clear();
        refreshBookList(getAdapter().getData());
        return false;
    }


    @Override
    public void onDestroy() {
        // Binding went through the application context, so unbinding must use the same context.
        // Skipped after a failed bind.
        if (bound) {
            getApplicationContext().unbindService(serviceConnection);
        }
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }
    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public synchronized void DownloadMessage(DownloadRange task) {
        // Ranges without a title are dropped, because the title is the map key.
        if (TextUtils.isEmpty(task.title)) return;
        downloadProgress.put(task.title, task);
        // Any event redraws the whole list; each row looks up its own entry.
        getAdapter().notifyDataSetChanged();
    }
    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public synchronized void DownloadMessage(DownloadTask task) {
        // Tasks without a bookId are dropped, because bookId is the map key.
        if (TextUtils.isEmpty(task.bookId))return;
        downloadTasks.put(task.bookId,task);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Result of bindService.
     */
    private boolean bound = false;
    /**
     * Created and read only inside getAdapter.
     */
    DownloadAdapter adapter;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // bound is set true again here, even though initRecyclerView already stored the
            // bindService result.
            bound = true;
            DownloadBookService.DownloadBinder binder = (DownloadBookService.DownloadBinder) service;
            downloadService = binder.getService();
            // Service tasks go into downloadTasks by bookId, and the same list seeds
            // refreshBookList, which then adds cached books.
            List<DownloadTask> tasks = downloadService.getDownloadTasks();
            for (DownloadTask task : tasks) {
                downloadTasks.put(task.bookId,task);
            }
            refreshBookList(tasks);
        }

        // A lost connection leaves downloadService and bound unchanged.
        @Override
        public void onServiceDisconnected(ComponentName arg) {
        }
    };

    void initRecyclerView() {
        Intent intent = new Intent(this, DownloadBookService.class);
        // BIND_AUTO_CREATE creates the service if needed. When bindService returns false,
        // onServiceConnected never runs, so the list stays empty and onDestroy skips the unbind.
        bound = getApplicationContext().bindService(intent,
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Single-type adapter: every row uses item_download and a DownloadHolder. The base class's
     * generic hooks forward to the typed createHolder and bindHolder.
     */
    class DownloadAdapter extends BaseRecyclerAdapter {

        public DownloadAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_download;
        }

        @Override
        protected int getItemType(int position) {
            // Every row has the same view type.
            return 0;
        }
        protected DownloadHolder createHolder(View itemView, int viewType) {
            return new DownloadHolder(itemView);
        }

        protected void bindHolder(final DownloadHolder holder, final int position, int viewType, boolean isItem) {
            // Items are the DownloadTask objects set by refreshBookList.
            holder.bind((DownloadTask) getData().get(position));
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int viewType) {
            return createHolder(itemView,viewType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder p1, int p2, int rawPosition, boolean isSettling) {
            // p2 indexes getData(). rawPosition and isSettling arrive as bindHolder's viewType and
            // isItem, which bindHolder does not read.
            bindHolder((DownloadHolder)p1,p2,rawPosition,isSettling);
        }
    }

    /**
     * Its fields are filled by the generated ButterKnife binding for this holder.
     */
    class DownloadHolder extends BaseViewHolder{

        @BindView(R.id.progress_text)
        TextView progressText;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.propress)
        TextView propress;
        @BindView(R.id.ll_download)
        RelativeLayout ll_download;

        @Override
        public void bindData(Object data)
        {
            // The base bindData path and the adapter's bindHolder both end up in bind.
            this.bind((DownloadTask)data);
        }


        public DownloadHolder(View itemView) {
            super(itemView);
        }

        public void bind(final DownloadTask task){
            title.setText(task.title);
            author.setText(task.author);

            // The cover loads as RGB_565 with CornerTransform2 (argument 5) and a cross-fade. The
            // second apply merges the placeholder into the first set of options.
            Glide
                    .with(itemView.getContext())
                    .load(task.cover)
                    .apply(new RequestOptions()
                            .dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(false)
                            .transform(new CornerTransform2(itemView.getContext(), 5))
                    )
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.book_default)
                    )
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(cover);

            // Cache rows hide progress and get their own click handlers. Download rows clear the
            // long-press listener so a recycled cache row does not carry it over.
            if (task.isDownCache) {
                propress.setText("已下载");
                progressText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view)
                    {
                        ClearCacheDialog dialog = new ClearCacheDialog(DownloadActivity.this, task.bookId);
                        dialog.setCallback(DownloadActivity.this);
                        dialog.show();
                        return false;
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View p1)
                        {
                            BookDetialActivity.start(p1.getContext(),task.bookId);
                        }
                    });
            } else {
                // Without a range, the row shows the waiting label with a zero bar.
                DownloadRange range = downloadProgress.get(task.bookId);
                itemView.setOnLongClickListener(null);
                if(range!=null) {
                    if(task.stoping == DownloadTask.RUN){
                        propress.setText("下载中");
                    }else {
                        progressBar.setProgress(0);
                        propress.setText("等待下载");
                    }
                    // These views may have been hidden while the row showed a cached book, so they
                    // are made visible again.
                    if(progressText.getVisibility()==View.GONE){
                        progressText.setVisibility(View.VISIBLE);
                    }
                    if(progressBar.getVisibility()==View.GONE){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressText.setText(String.format("%s章/%s章", range.start, range.end));
                    // The count runs from task.start through range.start inclusive. Example: start
                    // 1, end 20 and range.start 10 give 10 of 20, so 0.5 and a bar at 50.
                    // range.start 20 gives 20 of 20 and the completed label.
                    float count = range.start - task.start + 1;
                    // A range before the task's start clamps to 0 instead of a negative bar.
                    if (count < 0) count = 0;
                    float totle = task.end - task.start + 1;
                    float process = count / totle;
                    if (count == totle) {
                        propress.setText("下载完成 ");
                    }
                    progressBar.setProgress((int) (process * 100));
                }else{
                    progressBar.setProgress(0);
                    propress.setText("等待下载");
                }
                // Cancelled tasks override the label and compute the bar from task.pregress
                // instead of the range. Example: pregress 5 over chapters 1 to 20 gives 5 of 20, a
                // bar at 25.
                if(task.isCancel){
                    if(task.stoping == DownloadTask.STOPED){
                        propress.setText("已暂停");
                    }else if(task.stoping == DownloadTask.STOPING){
                        propress.setText("正在暂停下载");
                    }
                    float count = task.pregress- task.start + 1;
                    if (count < 0) count = 0;
                    float totle = task.end - task.start + 1;
                    float process = count / totle;
                    progressBar.setProgress((int) (process * 100));
                    if(range!=null){
                        progressText.setText(String.format("%s章/%s章", range.start, range.end));
                    }
                }

                // Tapping the cover of a download row opens the reader with task.bookListsBean and
                // then closes this screen.
                cover.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View p1)
                        {
                            if(!task.isDownCache){
                                BookListsBean book = new BookListsBean();
                                book._id = task.bookId;
                                book.title = task.title;
                                ReadActivityNew.start(DownloadActivity.this, task.bookListsBean);
                                finish();
                            }
                        }
                    });
            }


        }
    }
}
