/*
 * Static helper around InputMethodManager, driven by a view's window token.
 */
package com.support.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    /**
     * Hides the soft keyboard of the view's window; a null view is left alone.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard even when it was opened explicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
