/*
 * Stand-in for the QQ app, a host program that is not here: its share entry. createInstance(appId,
 * context) creates it; shareToQQ(activity, params, listener) shares by starting an Intent at the QQ
 * package that carries the share's params.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static final String PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The listener is ignored in this stub, whereas the QQ SDK reports the share's outcome to it.
     */
    public void shareToQQ(Activity activity, Bundle params, Object listener) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(PACKAGE)
                .putExtra("appId", appId).putExtras(params));
    }
}
