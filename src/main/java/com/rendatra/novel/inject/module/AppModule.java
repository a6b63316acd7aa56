/*
 * Holds the Application passed to its constructor in a private field.
 */
package com.rendatra.novel.inject.module;

import android.app.Application;

public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
