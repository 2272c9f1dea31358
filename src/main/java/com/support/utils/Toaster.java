/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.support.utils;

import android.widget.Toast;

import com.support.base.CoreApp;

public class Toaster {
    public static void show(String message) {
        Toast.makeText(CoreApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
