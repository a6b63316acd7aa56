/*
 * Shows the end-of-book screen: an app bar with the book title, a button back to the main screen,
 * and up to three recommended books of the same category with a link to more. onCreate installs
 * the app bar fragment, then showBookDetail sets its title and showSameBooks fills the three
 * slots. The book id arrives as the id extra from start.
 */
package com.rendatra.novel.ui.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;

import java.util.List;

public class BookEndActivity extends ActivityView<BookEndPresenter> {

    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.icon_1)
    ImageView icon1;
    @BindView(R.id.icon_2)
    ImageView icon2;
    @BindView(R.id.icon_3)
    ImageView icon3;
    @BindView(R.id.author_1)
    TextView author1;
    @BindView(R.id.author_2)
    TextView author2;
    @BindView(R.id.author_3)
    TextView author3;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.title_3)
    TextView title3;
    /**
     * sameTag is hidden as a whole when no books arrive; t1 to t3 are the clickable slots.
     */
    @BindView(R.id.same_tag)
    View sameTag;
    @BindView(R.id.t1)
    View t1;
    @BindView(R.id.t2)
    View t2;
    @BindView(R.id.t3)
    View t3;
    @BindView(R.id.same_tag_more)
    TextView sameTagMore;

    /**
     * Kept as a field so showBookDetail can set the title after creation.
     */
    AppBarFragment appBarFragment;

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectBookEndActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_end;
    }

    /**
     * Receives clicks on add and same_tag_more, both wired by the view binding, and hands them to
     * the presenter; other ids are ignored.
     */
    @OnClick
    void charpterInfo(View v) {
        switch (v.getId()) {
            case R.id.add:
                presenter.openMainAndFinish();
                break;
            case R.id.same_tag_more:
                presenter.openBookList();
                break;
        }
    }


    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, BookEndActivity.class)
                .putExtra("id", id)
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onArrange();
    }

    void onArrange() {
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.transparent)
                .setNavigationIcon(R.drawable.ic_back_black);

        appBarFragment.setArguments(AppBarFragment.createArguments(1
                , ""));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();

    }

    public void showSameBooks(final List<BookListsBean> books) {
        // A null or empty list hides the recommendation block and leaves the slots untouched.
        if (books == null || books.size() == 0) {
            sameTag.setVisibility(View.GONE);
            return;
        } else {


            // Listeners capture books; slots two and three check the size and only close the
            // screen when their book is missing, while slot one relies on the list being non-empty
            // here.
            t1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.start(v.getContext(), books.get(0)._id);
                    finish();

                }
            });

            t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (books.size() > 1)
                        BookDetialActivity.start(v.getContext(), books.get(1)._id);

                    finish();
                }
            });

            t3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (books.size() > 2)
                        BookDetialActivity.start(v.getContext(), books.get(2)._id);

                    finish();
                }
            });

            // Fills slots in order and stops at the first index without a book: with 2 books,
            // slots 0 and 1 get cover, title and author, then at i == 2 t3 is made invisible and
            // the method returns.
            int size = books.size();
            for (int i = 0; i < 3; i++) {
                if (size < 3) {
                    if (i == size) {
                        if (size == 1) {
                            // INVISIBLE rather than GONE keeps the empty slots' space, so the
                            // filled ones stay in place.
                            t2.setVisibility(View.INVISIBLE);
                            t3.setVisibility(View.INVISIBLE);
                        }

                        if (size == 2) {
                            t3.setVisibility(View.INVISIBLE);
                        }

                        return;
                    }
                }
                switch (i) {
                    case 0:
                        // Covers are center-cropped and cross-faded; Glide is tied to this
                        // activity, so loads stop with it.
                        Glide.with(this)
                                .load(books.get(i)
                                        .cover).apply(new RequestOptions().centerCrop())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(icon1);
                        title1.setText(books.get(i).title);
                        author1.setText(books.get(i).author);
                        break;
                    case 1:
                        Glide.with(this)
                                .load(books.get(i)
                                        .cover).apply(new RequestOptions().centerCrop())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(icon2);
                        title2.setText(books.get(i).title);
                        author2.setText(books.get(i).author);
                        break;
                    case 2:
                        Glide.with(this)
                                .load(books.get(i)
                                        .cover).apply(new RequestOptions().centerCrop())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(icon3);
                        title3.setText(books.get(i).title);
                        author3.setText(books.get(i).author);
                        break;
                }
            }
        }
    }

    public void showBookDetail(BookDetail b) {
        // Needs appBarFragment from onArrange, so it must run after onCreate; the category name
        // also labels the more-books link.
        appBarFragment.setTitle(b.title);
        sameTagMore.setText(b.cat.name + "小说还有");
    }

}
