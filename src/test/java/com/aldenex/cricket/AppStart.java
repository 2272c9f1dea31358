/*
 * Drives the app end to end: main starts an ApiServer on a data file, publishes its base URL as
 * api.base.url and runs the start test through JUnitCore in the same JVM. The test keeps one
 * ActivityController for the front activity; run advances the main looper, reports new toasts and
 * swaps the controller whenever the app starts one of its own activities, and print dumps visible
 * texts and the front activity's dialog.
 */
package com.aldenex.cricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: runs it under Robolectric as a phone would, against the API server stand-in
 * (stubs/server) on this machine. It opens the launcher activity, starts each activity the app
 * starts, runs the main looper past the splash, prints what each screen shows and writes a PNG of
 * the last one. Run by: mvn -q test-compile exec:exec@start [-Dstart.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Relative path, so the PNG lands under the working directory.
     */
    private static final File SCREENSHOT = new File("target/screen.png");
    /**
     * Always the front activity; open replaces it.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Last toast text printed; the first one also ends the splash wait loop.
     */
    private String lastToast;

    public static void main(String[] args) throws Exception {
        // args[0] is the data file the server answers from.
        ApiServer server = new ApiServer(Paths.get(args[0]));
        // Set before any test runs, so the app under test sees the local server's URL.
        System.setProperty("api.base.url", server.start());
        System.out.println("API server stand-in: " + System.getProperty("api.base.url") + " with " + args[0]);
        Result result = JUnitCore.runClasses(AppStart.class);
        // Stopped only after every test has finished, before the exit code is chosen.
        server.stop();
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exit code 0 on success and 1 on any failure, for scripts that call this.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash checks the server in the background: wait for its answer, then for 3 s.
        for (int i = 0; i < 100 && lastToast == null; i++) {
            // Each round sleeps 50 ms and runs only tasks due now, so at most 100 rounds, about 5
            // s, pass without a toast.
            run(Duration.ZERO);
        }
        print();
        run(Duration.ofSeconds(3));
        // Let the lists load from the server.
        for (int i = 0; i < 20; i++) {
            run(Duration.ofMillis(100));
        }
        print();
        View window = controller.get().getWindow().getDecorView();
        // Size comes from the laid-out decor view under the w360dp-h640dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(SCREENSHOT)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + SCREENSHOT.getAbsolutePath());
    }

    private void open(Intent intent) throws Exception {
        // asSubclass throws if the component is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + activity.getSimpleName());
        // setup drives create, start, resume and makes the window visible.
        controller = Robolectric.buildActivity(activity, intent).setup();
    }

    /**
     * Runs the main looper for the given time, then hosts what the app started meanwhile.
     */
    private void run(Duration duration) throws Exception {
        // idleFor only advances the looper's clock, so the real sleep lets background threads such
        // as the connectivity probe progress.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        String toast = ShadowToast.getTextOfLatestToast();
        // Comparing with the last printed text prints each new toast once; the same text twice in
        // a row prints once.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
            lastToast = toast;
        }
        Intent started;
        // Drains every intent started since the last call, in order.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents and other apps' activities are only printed, never hosted.
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("started outside the app: " + started);
            } else {
                // A finishing activity is destroyed; one still alive is only stopped, as it would
                // sit behind the new one.
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                } else {
                    controller.pause().stop();
                }
                open(started);
            }
        }
    }

    private void print() {
        System.out.println("-- " + controller.get().getClass().getSimpleName() + " shows:");
        printTexts(controller.get().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unwraps ContextWrapper layers to reach the dialog's activity; no dialog leaves owner
        // null, so the check below fails before isShowing is called.
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (owner == controller.get() && dialog.isShowing()) {
            System.out.println("-- dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Hidden or fully clipped views are skipped with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped; others print depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
