/*
 * Stand-in for the WeChat app, a host program that is not here: a request to share a message
 * into a chat (WXSceneSession) or the timeline (WXSceneTimeline).
 */
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
