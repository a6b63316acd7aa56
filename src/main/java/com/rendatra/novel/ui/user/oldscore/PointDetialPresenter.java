/*
 * Points-log list built on PagedListPresenter. The base class handles page numbers, stale answers
 * and errors. This class requests points logs, takes the list out of each answer, and sends page 1
 * to showPoints and later pages to appendPoints.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.service.api.BookApi;
import com.x.service.entity.user.PointLogs;

import java.util.List;

import rx.Observable;

/**
 * Pages the points log.
 */
public class PointDetialPresenter extends PagedListPresenter<PointDetialActivity, PointLogs, PointLogs.Point> {

    PointDetialPresenter(BookApi service) {
        super(service);
    }

    @Override
    Observable<PointLogs> fetch(int page, int pageSize) {
        return service.fetchPointLogs(page, pageSize);
    }

    @Override
    List<PointLogs.Point> items(PointLogs answer) {
        return answer.list;
    }

    @Override
    void show(List<PointLogs.Point> items, boolean firstPage) {
        if (firstPage) view.showPoints(items);
        else view.appendPoints(items);
    }
}
