/*
 * Splash screen: it blinks a text view, warns when there is no network, and moves to
 * DashboardActivity after three seconds. onCreate sets the layout and starts a ConnectivityTask;
 * its result arrives in onConnectionResult, and a true result opens an update dialog that links to
 * the app's store page. Navigation depends on two flags. delayElapsed is set by the timer, and
 * stopped is switched by onStart and onStop. Both the timer and onStart call navigateToDashboard,
 * so if the app is sent to the background during the delay, the user moves on once it comes back
 * to the front.
 */
package com.aldenex.cricket.modules.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feature.screens.startup.check.ConnectivityListener;
import app.feature.screens.startup.check.ConnectivityTask;
import com.support.base.BaseActivity;
import com.support.retrofit.network.ResponseCallback;
import com.support.retrofit.network.WebserviceBuilder;
import com.support.utils.Toaster;
import com.aldenex.cricket.R;
import com.aldenex.cricket.modules.dashboard.DashboardActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SplashActivity extends BaseActivity<SplashActivity> implements ResponseCallback, ConnectivityListener {
    /**
     * Set once, when the 3000 ms timer fires; it is never cleared.
     */
    private boolean delayElapsed;
    /**
     * Controls whether the dialog's Cancel button also finishes the splash; nothing in this class
     * sets it to false.
     */
    boolean exitOnCancel = true;
    private boolean stopped;
    private TextView splashText;
    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing.
     */
    private AlertDialog updateDialog;

    // Marks the hidden API warning as already shown so it is not displayed
    private void disableHiddenApiWarning() {
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field warningShownField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            warningShownField.setAccessible(true);
            warningShownField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.img_logo);
        splashText = (TextView) findViewById(R.id.txt_lokdayro);
        warnIfOffline();
       disableHiddenApiWarning();
        Animation blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        splashText.startAnimation(blink);
        // The Handler is tied to the looper of the thread running initViews, so the runnable runs
        // there after 3000 ms. If the activity is stopped at that moment, only the flag is set and
        // navigation waits for the next onStart.
        new Handler().postDelayed(() -> {
            SplashActivity.this.delayElapsed = true;
            SplashActivity.this.navigateToDashboard();
        }, 3000);


    }

    public void warnIfOffline() {
        if (!isNetworkAvailable()) {
            Toaster.show("You are not connected to Internet");
        }
        }


        protected boolean isNetworkAvailable() {
            // getActiveNetworkInfo returns null when no network is active, and that counts as
            // offline. A connection that is still connecting counts as available.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }

        public void showUpdateDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.update_message));
            // The back key and touches outside the dialog do nothing; only the two buttons close
            // it.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                        // A market: URI for this app's package opens its store listing. If no app
                        // can handle it, the ActivityNotFoundException is caught and the dialog is
                        // cancelled anyway.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SplashActivity.this.getPackageName()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                                dialogInterface.cancel();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (exitOnCancel) {
                        finish();
                    }
                    dialogInterface.dismiss();
                }
            });
            updateDialog = builder.show();
        }

        public void navigateToDashboard() {
            // Both conditions are needed. For example, if the timer fires while stopped is true,
            // nothing happens; the later onStart sets stopped to false and calls this again, which
            // navigates. If onStart runs before the timer, delayElapsed is still false and nothing
            // happens.
            if (delayElapsed && !stopped) {
                startActivity(DashboardActivity.newIntent(SplashActivity.this.getContent(), Bundle.EMPTY));
                // Finishing the splash removes it from the back stack, so Back from the dashboard
                // does not lead here again.
                finish();
            }
        }

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setupContent(this, R.layout.activity_splash);
            // The task is started with an empty argument array; its result comes back through
            // onConnectionResult.
            new ConnectivityTask(getApplicationContext(), this).execute(new String[0]);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Cleared before the call below, so a return from the background can complete a
            // navigation that was put off.
            stopped = false;
            navigateToDashboard();
        }

        @Override
        protected void onStop() {
            stopped = true;
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            // The dialog's window belongs to this activity, so it goes when the splash finishes.
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            super.onDestroy();
        }

        @Override
        public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {

        }

        @Override
        public void onError(int errorCode, String errorMessage, WebserviceBuilder.ApiEndpoint endpoint) {

        }

        @Override
        public void onException(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {

        }

        @Override
        public LinearLayout getProgressLayout() {
            return null;
        }

        @Override
        protected void setUpNavigation(boolean finishCurrent) {
        }

    @Override
    public void onConnectionResult(boolean connectionState) {
        // Joining with "" turns the boolean into the text "true" or "false" for the toast.
        Toaster.show("" + connectionState);
        if(connectionState)
        showUpdateDialog();
    }
}
