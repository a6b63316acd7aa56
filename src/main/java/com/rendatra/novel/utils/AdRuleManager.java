/*
 * Keeps one shared TextToSpeech engine and turns its callbacks, plus stop, into integer state
 * codes for the listeners. Text given before the engine has started is kept in pending and spoken
 * once initialization succeeds. The running flag records that reading is wanted and gates the
 * page-finished report. release shuts the engine and clears the shared instance, so the next
 * getInstance builds a new one.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads page text aloud with the platform text-to-speech engine and reports its state to the
 * listeners: 6 speaking, 4 page spoken, 5 stopped, 7 failed.
 */
public class AdRuleManager {
    public interface SpeechStateListener {
        void onSpeechStateChanged(int state);
    }

    private static AdRuleManager instance;
    private final List<SpeechStateListener> listeners = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ready;
    private boolean running;
    private String pending;

    private AdRuleManager(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                tts.setLanguage(Locale.CHINESE);
                if (pending != null) speak(pending);
            } else if (pending != null) {
                // A failed start can't speak the held text, so reading ends and listeners get the
                // failure code.
                running = false;
                notifyState(7);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                notifyState(6);
            }

            @Override
            public void onDone(String utteranceId) {
                // After stop clears running, a late done callback is not reported as a finished
                // page.
                if (running) notifyState(4);
            }

            @Override
            public void onError(String utteranceId) {
                running = false;
                notifyState(7);
            }
        });
    }

    public static synchronized AdRuleManager getInstance(Context context) {
        if (instance == null) instance = new AdRuleManager(context);
        return instance;
    }

    public void addListener(SpeechStateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private void notifyState(int state) {
        // Looping over a copy lets a listener register others during its callback without breaking
        // the loop.
        for (SpeechStateListener listener : new ArrayList<>(listeners)) {
            listener.onSpeechStateChanged(state);
        }
    }

    public void speak(String text) {
        running = true;
        if (!ready) {
            // Only the latest text is held: two calls before the engine is ready leave just the
            // second one pending.
            pending = text;
            return;
        }
        pending = null;
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "page");
    }

    public void start(String text) {
        speak(text);
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isReadAloudPlaying() {
        return running;
    }

    public void stop() {
        running = false;
        pending = null;
        tts.stop();
        notifyState(5);
    }

    public void release() {
        stop();
        listeners.clear();
        tts.shutdown();
        instance = null;
    }
}
