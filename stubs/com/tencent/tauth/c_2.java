/*
 * Stand-in for the QQ app, a host program that is not here: its share entry, under the short name
 * the app calls. a(appId, context) creates it; a(activity, params, listener) shares by starting an
 * Intent at the QQ package that carries the share's params.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class c_2 {

    public static final String PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private c_2(String appId) {
        this.appId = appId;
    }

    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    public void a(Activity activity, Bundle params, Object listener) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(PACKAGE)
                .putExtra("appId", appId).putExtras(params));
    }
}
