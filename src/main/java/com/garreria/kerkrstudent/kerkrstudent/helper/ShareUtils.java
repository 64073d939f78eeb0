/*
 * Shares a web page described by a ShareEvent, either to QQ or QZone through the Tencent SDK or to
 * a WeChat chat or the timeline through the WeChat SDK. Each method first checks that the target
 * app is installed and, if not, shows a toast and returns. Otherwise it copies the event's URL,
 * title and description into the SDK request and hands it off without waiting for a result.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.AppUtils;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;
import com.garreria.kerkrstudent.kerkrstudent.bean.event.ShareEvent;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareUtils {
    /**
     * 分享到QQ 和 QZONE
     *
     * @param isToQzone true=分享到QZone,false=分享到qq
     */
    public static void shareToQq(Activity activity, boolean isToQzone, ShareEvent event) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        if (!AppUtils.isQQInstalled(activity)) {
            ToastUtils.show("请安装QQ");
            return;
        }
        Bundle params = new Bundle();
        params.putString("targetUrl", event.getUrl());
        params.putString("title", event.getTitle());
        params.putString("summary", event.getDescription());
        params.putString("appName", activity.getString(R.string.app_name));
        params.putString("share_qq_ext_str", activity.getString(R.string.app_name) + "YOUR_QQ_APP_ID");
        // Only the QZone case adds cflag, set to 1; sharing to QQ leaves it absent.
        if (isToQzone) {
            params.putInt("cflag", 1);
        }
        // A null listener is passed, so success, cancel or error is not reported back here.
        mTencent.shareToQQ(activity, params, null);
    }

    public static void shareToWeChat(Context context, boolean isToTimeline, ShareEvent event) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        //判断是否安装微信
        if (!(api.isWXAppInstalled())) {
            ToastUtils.show(context.getString(R.string.label_not_install_wx));
            return;
        }

        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = event.getUrl();

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        // For the timeline both title and description come from getDescription; chats use getTitle
        // as the title.
        msg.title = isToTimeline ? event.getDescription() : event.getTitle();
        msg.description = event.getDescription();
        // The thumbnail is decoded from the share_logo drawable on every call.
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable
                .share_logo));

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // isToTimeline picks the scene: the timeline when true, a one-to-one chat session when
        // false.
        req.scene = isToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req
                .WXSceneSession;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }
}
