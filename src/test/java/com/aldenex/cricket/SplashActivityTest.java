/*
 * Runs the splash screen under Robolectric against the sample API server that TestApp starts. The
 * tests expect the splash to toast "true" or "false" for the server check, show an update
 * AlertDialog after a true answer, and open the dashboard and finish after three seconds of looper
 * time unless stopped. They cover the answered, server-down and offline cases, the wait while
 * stopped, and both dialog buttons.
 */
package com.aldenex.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.aldenex.cricket.modules.dashboard.DashboardActivity;
import com.aldenex.cricket.modules.other.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Resets api.base.url before every test, because the server-down test points this
        // process-wide property at a closed port.
        TestApp.serve();
    }

    /**
     * Takes the next recorded activity start off the shadow's queue, or null if there is none, so
     * each call consumes one start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The "true" toast comes from background work, so waitFor pumps the looper until the toast
     * appears; the dialog shown last is then taken as the update prompt.
     */
    private static AlertDialog answeredDialog() {
        TestApp.waitFor(() -> ShadowToast.showedToast("true"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void serverAnswersThenDashboardOpensAfterThreeSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = answeredDialog();
        // Moves the looper clock three seconds ahead so that the delayed dashboard start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serverDownToastsFalseAndShowsNoDialog() {
        // Nothing normally listens on port 1 of the loopback address, so the request fails and the
        // check answers false without a dialog.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.waitFor(() -> ShadowToast.showedToast("false"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNetworkToastsAndAnswersFalse() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case, which toasts its message at once, before any
        // looper time passes.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowToast.showedToast("You are not connected to Internet"));
        TestApp.waitFor(() -> ShadowToast.showedToast("false"));
    }

    @Test
    public void whileStoppedItWaitsAndOnStartOpensTheDashboard() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // Three seconds pass while the splash is stopped and no activity starts; the test then
        // expects start() alone to open the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted());
        splash.start();
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateNowOpensTheStorePageOfTheApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = answeredDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.aldenex.cricket", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelFinishesTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        answeredDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
    }
}
