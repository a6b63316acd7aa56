/*
 * Shows book-friend comments in a pull-to-refresh list and serves as the adapter's listener. The
 * presenter pushes pages in through prependComments and appendComments. Repeated likes of one
 * comment are counted here and sent in one presenter.postComment call. That call happens when
 * another comment is liked (flag true), when a reply screen opens, or when the view is destroyed
 * (flag false).
 */
package com.rendatra.novel.ui.topic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.service.entity.BookFriendComment;

/**
 * 书友圈最新页面
 */

public class BookFriendNewestFragment extends PullToRefreshRecyclerFragmentView<BookFriendNewestPresenter>
        implements BookFriendHotAdapter.ItemActionListener {
    /**
     * clickCount holds the likes of the comment in replyCommentId that are not yet posted, and
     * lastComment is the item they belong to.
     */
    int clickCount = 0;
    BookFriendHotAdapter adapter;
    String replyCommentId;
    BookFriendComment.BookFriendCommentData lastComment;

    public BookFriendNewestFragment() {

    }

    @Override
    protected int getRefreshMode() {
        return 1;
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector)getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_news;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if(adapter==null){
            // The adapter is created once. The "id" argument must be a numeric string, because it
            // is parsed as the tab id.
            adapter = new BookFriendHotAdapter(getRecyclerView(), getContext(), Integer.valueOf(getArguments().getString("id")));
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback(this);
        }
        return adapter;
    }

    public void reset() {
        presenter.refreshData();
    }

    public void prependComments(BookFriendComment comments) {
        // prependComments replaces the whole list, while appendComments adds a page at the end.
        getAdapter().setItems(comments.comment_list);
    }

    public void appendComments(BookFriendComment comments) {
        getAdapter().addItems(comments.comment_list);
    }


    @Override
    public void onCommentLiked(BookFriendComment.BookFriendCommentData item, int position) {
        // Example: liking A twice gives clickCount 2. Liking B then posts A with 2 and flag true,
        // switches to B, and sets clickCount to 1.
        if (TextUtils.isEmpty(replyCommentId)) {
            replyCommentId = item.comment_id;
        }
        if (!replyCommentId.equals(item.comment_id)) {
            if (clickCount > 0) presenter.postComment(lastComment, clickCount, true);
            replyCommentId=item.comment_id;
            clickCount=1;
        } else {
            clickCount++;
        }
        lastComment = item;
    }

    @Override
    public boolean canLike() {
        return presenter.api.fetchUser() != null;
    }

    @Override
    public void onCommentReply(String id,String book_id,int clickCount) {
        // Here clickCount is the count passed in by the adapter, which shadows the field. If it is
        // positive, the pending likes of lastComment are posted with flag false before the details
        // screen opens.
        if (clickCount > 0) {
            presenter.postComment(lastComment, clickCount, false);
            replyCommentId = id;
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CommentDetailsActivity.start(getActivity(), id,book_id);
        onReplyDone();
    }

    /**
     * The run was posted before the details screen opened, so onDestroyView does not post it again.
     */
    void onReplyDone() {
        clickCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts likes still pending when the view goes away, with flag false.
        if (clickCount > 0) {
            presenter.postComment(lastComment, clickCount, false);
        }
    }

    @Override
    public String getPageName() {
        if(getArguments()!=null){
            // The page name gets a suffix chosen by the id argument "0" or "1", and any other id
            // falls through to the default name.
            switch(getArguments().getString("id")){
                case "0":
                    return this.getClass().getSimpleName() + "_"+"最新";
                case "1":
                    return this.getClass().getSimpleName() + "_"+"热门";
            }
        }
        return super.getPageName();
    }
}
