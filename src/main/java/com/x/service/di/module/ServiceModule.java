package com.x.service.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.x.mvp.util.ApiBase;
import com.x.service.api.BookApi;
import com.x.service.api.BookApiClient;
import com.x.service.api.BookRepository;
import com.x.service.entity.map.MapManger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the service layer: Gson, the shared OkHttpClient, the chapter service client, the
 * converters and the book API.
 */
public class ServiceModule {

    private final Application application;
    private BookRepository repository;

    public ServiceModule(Application application) {
        this.application = application;
    }

    public Gson provideGson() {
        return new Gson();
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(ApiBase.INTERCEPTOR)
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public com.x.zssqservice.api.BookApi provideZssqApi(OkHttpClient okHttpClient) {
        return com.x.zssqservice.api.BookApi.getInstance(okHttpClient);
    }

    public MapManger provideMapManger() {
        return new MapManger();
    }

    /**
     * The repository is a BookApiClient too, so the app keeps one client: it reports the device
     * once and holds the token, and it is BookApiClient.instance, which MainPresenter reaches.
     */
    public BookApiClient provideBookApiClient(OkHttpClient okHttpClient, com.x.zssqservice.api.BookApi zssqApi, MapManger mapManger) {
        BookApiClient.instance = provideBookRepository(okHttpClient);
        return BookApiClient.instance;
    }

    public synchronized BookRepository provideBookRepository(OkHttpClient okHttpClient) {
        if (repository == null)
            repository = new BookRepository(okHttpClient, provideZssqApi(okHttpClient), provideMapManger(), application);
        return repository;
    }

    /**
     * The app talks to the repository, which takes book details and chapters from the chapter
     * service and everything else from the book API.
     */
    public BookApi provideBookApi(BookApiClient client, BookRepository repository, com.x.zssqservice.api.BookApi zssqApi,
                                  MapManger mapManger, OkHttpClient okHttpClient) {
        return repository;
    }
}
