/*
 * The static block starts one ApiServer for the whole test JVM when the class is first used, and
 * points api.base.url at it. serve re-applies that setting, and waitFor pumps the main looper
 * while real time passes for work on other threads.
 */
package com.aldenex.cricket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: one API server stand-in with the sample data for all tests, and waiting for
 * the app's background work.
 */
final class TestApp {
    static final String SERVER_URL;

    static {
        try {
            // The data file path is resolved against the working directory, so tests must run from
            // the project root; an IOException fails the class's initialization through
            // UncheckedIOException.
            SERVER_URL = new ApiServer(Paths.get("stubs/server/sample-data.json")).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.base.url", SERVER_URL);
    }

    private TestApp() {
    }

    /**
     * Points the app at the sample server.
     */
    static void serve() {
        System.setProperty("api.base.url", SERVER_URL);
    }

    /**
     * Runs the main looper, 10 ms at a time, until the condition holds (10 s at most).
     */
    static void waitFor(BooleanSupplier condition) {
        // Runs 500 rounds, each advancing the looper clock 10 ms and then sleeping 20 ms of real
        // time, so that background threads can finish and post their results.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Whether a shown view under root has exactly this text.
     */
    static boolean showsText(View root, String text) {
        // contentEquals accepts any CharSequence, such as styled text; isShown also requires every
        // ancestor to be visible.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
