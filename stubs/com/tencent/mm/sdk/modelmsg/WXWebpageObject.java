/*
 * Stand-in for the WeChat app, a host program that is not here: a web page to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}
