package com.x.mvp.di.component;

/**
 * Application-wide graph; the app's own component extends it with what it provides.
 */
public interface AppComponent {
}
