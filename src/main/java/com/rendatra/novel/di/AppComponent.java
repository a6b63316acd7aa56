/*
 * Exposes the app-wide Gson and BookApi that fragment components read.
 */
package com.rendatra.novel.di;

import com.google.gson.Gson;
import com.x.service.api.BookApi;

public interface AppComponent extends com.x.mvp.di.component.AppComponent {

    Gson gson();

    BookApi service();

}
