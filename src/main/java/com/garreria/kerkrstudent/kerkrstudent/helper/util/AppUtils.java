/*
 * Asks the package manager for the info of one fixed package name: getting it means the package is
 * installed, and NameNotFoundException means it is not.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
