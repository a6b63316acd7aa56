package com.x.mvp.util;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one place that reads the system property novel.api.base. When it is set, every request of
 * the app's HTTP clients and every web page it opens goes to that server: scheme, host and port
 * are replaced, path and query are kept. Unset, URLs stay as they are.
 */
public final class ApiBase {
    public static final String PROPERTY = "novel.api.base";

    /** Add to an OkHttp client so that each of its requests goes to the base. */
    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    };

    private ApiBase() {
    }

    private static HttpUrl base() {
        String value = System.getProperty(PROPERTY);
        return value == null ? null : HttpUrl.parse(value);
    }

    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl base = base();
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** For URL strings such as web pages; a string that is no http(s) URL stays as it is. */
    public static String rewrite(String url) {
        HttpUrl parsed = base() == null || url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }
}
