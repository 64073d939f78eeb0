/*
 * Stand-in for the WeChat app, a host program that is not here. The API it creates asks the
 * PackageManager whether WeChat is installed, and sends a request as an Intent at the WeChat
 * package that carries the page's url, title, description, thumbnail and scene.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {

    public static final String PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", appId)
                        .putExtra("transaction", req.transaction)
                        .putExtra("scene", req.scene)
                        .putExtra("url", ((WXWebpageObject) req.message.mediaObject).webpageUrl)
                        .putExtra("title", req.message.title)
                        .putExtra("description", req.message.description)
                        .putExtra("thumbData", req.message.thumbData));
                // This stub always returns true, whereas the WeChat SDK's sendReq returns false
                // when the request fails its argument check or cannot be sent.
                return true;
            }
        };
    }
}
