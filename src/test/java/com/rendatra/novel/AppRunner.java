package com.rendatra.novel;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import bookserver.BookServer;

/**
 * Runs a test under Robolectric against the book API server replacement: the server starts once per
 * JVM on a free loopback port, and the setting novel.api.base points the app's clients at it.
 */
public class AppRunner extends RobolectricTestRunner {
    private static BookServer server;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    static synchronized void startServer() {
        if (server != null) return;
        try {
            server = BookServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException("book server did not start", e);
        }
        System.setProperty("novel.api.base", "http://127.0.0.1:" + server.port() + "/");
    }
}
