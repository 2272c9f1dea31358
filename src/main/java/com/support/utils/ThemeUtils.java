/*
 * Reads strings and style names from the application's resources through CoreApp, so no activity
 * is needed, and finds an activity's theme from its manifest entry.
 */
package com.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.support.base.CoreApp;

public class ThemeUtils {
    public static String getString(int resId) {
        return CoreApp.getInstance().getString(resId);
    }

    /**
     * The name of a style resource, such as AppTheme.
     */
    public static String getStyleName(int styleId) {
        return CoreApp.getInstance().getResources().getResourceEntryName(styleId);
    }

    /**
     * The name of the theme that the manifest gives the activity, else the application's theme.
     */
    public static String getThemeName(Context context, Resources.Theme theme) {
        // The application theme is the answer for plain contexts and the fallback when the
        // activity lookup fails.
        int themeId = context.getApplicationInfo().theme;
        if (context instanceof Activity) {
            try {
                // ActivityInfo.getThemeResource itself returns the application theme when the
                // activity declares none.
                themeId = context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException e) {
                Logger.log(true, "ThemeUtils: getThemeName: ", e);
            }
        }
        return getStyleName(themeId);
    }
}
