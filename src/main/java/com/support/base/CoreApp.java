/*
 * Stores the Application in a static field during onCreate; getInstance returns null until then.
 */
package com.support.base;

import android.app.Application;

public class CoreApp extends Application
{
    private static CoreApp instance;
    
    public static synchronized CoreApp getInstance() {
        return CoreApp.instance;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        CoreApp.instance = this;
    }
}
