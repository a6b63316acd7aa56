/*
 * Both data hooks do nothing; the activity fills its list itself from the download service and the
 * disk cache.
 */
package com.rendatra.novel.ui.download;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;

class DownloadPresenter extends PullToRefreshRecyclerActivityPresenter<DownloadActivity>
{

    @Override
    public void loadMore(int page)
    {
    }

    @Override
    public void loadData()
    {
    }


}
