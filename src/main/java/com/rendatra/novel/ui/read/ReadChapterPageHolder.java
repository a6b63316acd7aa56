/*
 * Presenter for a pull-to-refresh chapter list whose loadData and loadMore do nothing; its one
 * action posts a go-to-chapter event through EventPoster.
 */
package com.rendatra.novel.ui.read;

import com.rendatra.novel.ad.EventPoster;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.BookApi;

public class ReadChapterPageHolder extends PullToRefreshRecyclerFragmentPresenter {

    BookApi bookService;

    ReadChapterPageHolder(BookApi bookApi) {
        this.bookService = bookApi;
    }


    @Override
    public void loadData() {
    }

    @Override
    public void loadMore(int page) {
    }

    void postChapterChanged(int chapter) {
        // The event carries chapter plus one, so 0 is posted as 1 and 4 as 5.
        EventPoster.postGoToNewChapter(new EventPoster.IntValueEvent(chapter+1));
    }

}
