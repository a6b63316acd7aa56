/*
 * Exchange-record list built on PagedListPresenter. The base class drives paging and drops stale
 * answers. This class supplies the request, takes the record list out of each answer, and sends
 * page 1 to showRecords and later pages to appendRecords.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.service.api.BookApi;
import com.x.service.entity.user.ExchangeRecord;

import java.util.List;

import rx.Observable;

/**
 * Pages the exchange records.
 */
public class ExRecordPresenter extends PagedListPresenter<ExRecoedActivity, ExchangeRecord, ExchangeRecord.Record> {

    ExRecordPresenter(BookApi service) {
        super(service);
    }

    @Override
    Observable<ExchangeRecord> fetch(int page, int pageSize) {
        return service.fetchExchangeRecords(page, pageSize);
    }

    @Override
    List<ExchangeRecord.Record> items(ExchangeRecord answer) {
        return answer.list;
    }

    @Override
    void show(List<ExchangeRecord.Record> items, boolean firstPage) {
        if (firstPage) view.showRecords(items);
        else view.appendRecords(items);
    }
}
