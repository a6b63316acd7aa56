/*
 * Stores the Application for ApplicationProviderFactory and builds ContextHolder instances for
 * AppHelperProviderFactory.
 */
package com.x.mvp.provider;

import android.app.Application;

import com.x.mvp.util.ContextHolder;

public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Wraps the argument, not the stored field, in a new ContextHolder.
     */
    public ContextHolder provideAppHelper(Application application) {
        return new ContextHolder(application);
    }

}
