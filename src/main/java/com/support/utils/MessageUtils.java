/*
 * Static helper for long snackbars; the view only anchors the message and must sit in a shown
 * layout.
 */
package com.support.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class MessageUtils {
    /**
     * Shows the message in a snackbar at the bottom of the screen that holds the view.
     */
    public static void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
