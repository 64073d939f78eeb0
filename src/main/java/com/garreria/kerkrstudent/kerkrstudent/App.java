/*
 * Keeps the one Application object in a static field so code without a Context can reach it;
 * getInstance returns null until onCreate has run.
 */
package com.garreria.kerkrstudent.kerkrstudent;

import android.app.Application;

/**
 * The application: holds the app context for the helpers that take none.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
