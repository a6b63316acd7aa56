/*
 * Shows a user's comments, replies or topics in a pull-to-refresh list, with the kind taken from
 * the "id" argument. onCreate stores that kind as commentType, and getAdapter lazily builds a
 * UserCommentAdapter that gets the same value as its mode. setComments and appendComments replace
 * or extend the adapter's items from a UserComment response. Item clicks come back through
 * onItemClick, which opens the comment details or the topic page depending on commentType.
 */
package com.rendatra.novel.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.service.entity.UserComment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 说明：我的评论 我的回复 更多话题
 */

public class UserCommentFragment extends PullToRefreshRecyclerFragmentView<UserCommentPresenter> implements BaseRecyclerAdapter.OnItemClickCallback {
    /**
     * Read once in onCreate, so the arguments must be set before the fragment is created.
     */
    int commentType;//0 评论 1 回复 2 更多话题
    @BindView(R.id.tips)
    ViewStub stub;
    RelativeLayout noCommentView;
    @BindView(R.id.ptr_frame)
    PtrFrameLayout ptr_frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentType = getArguments().getInt("id");
    }

    @Override
    protected void initViews() {
        super.initViews();
        stub.setLayoutResource(R.layout.include_user_nocomment);
        // The stub is inflated here with the no-comment layout, and its rlNoComment view is shown
        // right away.
        noCommentView = (RelativeLayout) stub.inflate().findViewById(R.id.rlNoComment);

        noCommentView.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getRefreshMode() {
        // Any mode but 2 keeps pull-to-refresh on.
        return 1;
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_verticalscroll;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical-only linear layout: horizontal scrolling is always refused.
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

    UserCommentAdapter adapter;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Built on first use and reused afterwards; the footer is turned off and this fragment
        // receives the item clicks.
        if (null == adapter) {
            adapter = new UserCommentAdapter(getRecyclerView(), getContext(), (Integer) getArguments().getInt("id"));
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback(this);
        }
        return adapter;
    }

    public void setComments(UserComment comment) {
        // Replaces all rows, while appendComments below adds to the end instead.
        getAdapter().setItems(comment.comment_list);
    }

    public void appendComments(UserComment comment) {
        getAdapter().addItems(comment.comment_list);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        UserComment.UserCommentData comment = (UserComment.UserCommentData) data;
        switch (commentType) {
            case 0:
                // Comments open their details by comment and book id, and replies also pass
                // reply_id; any other type opens TopicDetailsActivity and asks it to scroll to
                // this comment.
                CommentDetailsActivity.start(getContext(), comment.comment_id, comment.book_id);
                break;
            case 1:
                CommentDetailsActivity.start(getContext(), comment.comment_id, comment.book_id,comment.reply_id);
                break;
            default:
                Intent intent = new Intent(getContext(), TopicDetailsActivity.class);//跳转到话题详情页
                intent.putExtra("topicid", comment.topic_id);
                intent.putExtra("scrolllocation", true);
                intent.putExtra("commentid", comment.comment_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getPageName() {

        // Adds the kind to the class name, for example UserCommentFragment_评论 for type 0, and
        // falls back to the base name when no arguments exist.
        String title = "";
        if (getArguments() != null){
            int commentType = getArguments().getInt("id");
            switch (commentType) {
                case 0:
                    title = getClass().getSimpleName()+"_评论";
                    break;
                case 1:
                    title = getClass().getSimpleName()+"_回复";
                    break;
                default:
                    title = getClass().getSimpleName()+"_话题";
                    break;
            }
        }else {
            title = super.getPageName();
        }
        return title;
    }

}
