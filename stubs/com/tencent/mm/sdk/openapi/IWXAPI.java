/*
 * Stand-in for the WeChat app, a host program that is not here: its API, with the members the
 * app calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(SendMessageToWX.Req req);
}
