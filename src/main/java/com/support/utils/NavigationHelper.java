/*
 * Holds one activity and swaps fragments through its support fragment manager. Each swap replaces
 * the given frame's content and records a back stack entry, so pressing back restores the previous
 * fragment.
 */
package com.support.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens fragments of a screen in one of its frames, on the back stack so that back returns.
 */
public class NavigationHelper {
    private final AppCompatActivity activity;

    private NavigationHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static NavigationHelper create(AppCompatActivity activity, Bundle extras) {
        return new NavigationHelper(activity);
    }

    /**
     * The back stack entry is named after the source's simple class name, for example
     * ClassicFragment; commit only schedules the swap, so the new fragment appears after the main
     * looper runs.
     */
    public void openFragment(Fragment from, Fragment to, int frameId) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(frameId, to)
                .addToBackStack(from.getClass().getSimpleName())
                .commit();
    }
}
