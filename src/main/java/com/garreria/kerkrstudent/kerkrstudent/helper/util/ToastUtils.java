/*
 * Shows a short toast with the App instance as context, so callers need no activity.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import android.widget.Toast;

import com.garreria.kerkrstudent.kerkrstudent.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
