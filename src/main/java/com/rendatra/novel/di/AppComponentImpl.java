/*
 * Builds and holds the app's shared objects, such as Gson, the HTTP client and the book APIs, and
 * exposes Gson and BookApi through AppComponent. Builder takes an ApplicationModule and a
 * ServiceModule; build() rejects a missing module and passes itself to the constructor, whose
 * initialize() wires the providers in dependency order. Each provider is wrapped in DoubleCheck,
 * so its object is created lazily on the first get() and that same instance is returned by every
 * later call on this component.
 */
package com.rendatra.novel.di;

import android.app.Application;

import com.rendatra.novel.inject.module.AppModule;
import com.google.gson.Gson;
import com.x.mvp.provider.AppHelperProviderFactory;
import com.x.mvp.provider.ApplicationModule;
import com.x.mvp.provider.ApplicationProviderFactory;
import com.x.mvp.util.ContextHolder;
import com.x.service.api.BookApi;
import com.x.service.api.BookApiClient;
import com.x.service.api.BookRepository;
import com.x.service.di.module.ProvideBookApiClientFactory;
import com.x.service.di.module.ProvideBookApiFactory;
import com.x.service.di.module.ProvideBookRepositoryFactory;
import com.x.service.di.module.ProvideGsonFactory;
import com.x.service.di.module.ProvideLoggingInterceptorFactory;
import com.x.service.di.module.ProvideMapMangerFactory;
import com.x.service.di.module.ProvideOkHttpClientFactory;
import com.x.service.di.module.ProvideZssqApiFactory;
import com.x.service.di.module.ServiceModule;
import com.x.service.entity.map.MapManger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponentImpl implements AppComponent {

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ContextHolder> contextHolderProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.x.zssqservice.api.BookApi> zssqApiProvider;

  private Provider<MapManger> mapMangerProvider;

  private Provider<BookApiClient> bookApiClientProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<BookApi> bookApiProvider;

  private AppComponentImpl(Builder builder) {
    // This check runs only when assertions are enabled; the constructor is private and reached
    // only from build(), which already guarantees both modules are set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    applicationProvider = DoubleCheck.provider(ApplicationProviderFactory.create(builder.appModule));
    gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(builder.serviceModule));
    contextHolderProvider = DoubleCheck.provider(AppHelperProviderFactory.create(builder.appModule, applicationProvider));
    loggingInterceptorProvider = DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(builder.serviceModule));
    // The logging interceptor feeds one OkHttpClient, and that single client is shared by every
    // network provider below.
    okHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.serviceModule, loggingInterceptorProvider));
    zssqApiProvider = DoubleCheck.provider(ProvideZssqApiFactory.create(builder.serviceModule, okHttpClientProvider));
    mapMangerProvider = DoubleCheck.provider(ProvideMapMangerFactory.create(builder.serviceModule));
    bookApiClientProvider = DoubleCheck.provider(ProvideBookApiClientFactory.create(builder.serviceModule, okHttpClientProvider, zssqApiProvider, mapMangerProvider));
    bookRepositoryProvider = DoubleCheck.provider(ProvideBookRepositoryFactory.create(builder.serviceModule, okHttpClientProvider));
    // The first service() call pulls in the whole chain: the interceptor, the client, the zssq
    // api, the MapManger, BookApiClient and BookRepository, each created once.
    bookApiProvider = DoubleCheck.provider(ProvideBookApiFactory.create(builder.serviceModule, bookApiClientProvider, bookRepositoryProvider, zssqApiProvider, mapMangerProvider, okHttpClientProvider));
  }

  @Override
  public Gson gson() {
    // The first call asks serviceModule for a Gson; later calls return that same object.
    return gsonProvider.get();
  }

  @Override
  public BookApi service() {
    return bookApiProvider.get();
  }

  public static final class Builder {
    /**
     * This field is filled by applicationModule(ApplicationModule), not by the
     * appModule(AppModule) method below.
     */
    private ApplicationModule appModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Both modules must be set first, in either order. Calling build() twice gives two separate
     * components, each with its own set of single instances.
     */
    public com.rendatra.novel.di.AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder applicationModule(ApplicationModule appModule) {
      // checkNotNull throws NullPointerException here, so a null module fails when it is set
      // rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     *             Only the argument is checked.
     */
    @Deprecated
    public Builder appModule(AppModule legacyModule) {
      Preconditions.checkNotNull(legacyModule);
      return this;
    }
  }
}
