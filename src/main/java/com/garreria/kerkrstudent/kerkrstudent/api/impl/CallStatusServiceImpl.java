/*
 * Sends call-status reports and call-finish notices to the server as GET requests. Each call
 * builds a fresh parameter map and hands it, with the caller's callback, to the shared ApiClient
 * instance.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.impl;

import com.garreria.kerkrstudent.kerkrstudent.api.common.ApiClient;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.CallStatusApi;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.CallStatusBean;

import java.util.HashMap;

public class CallStatusServiceImpl implements CallStatusApi.CallStatusService {

    @Override
    public void reportCallStatus(String userId, String tid, int callStatus, String recordId,
                                 ResponseCallback<CallStatusBean> callback) {
        String path = "/sample/callStatusNetease.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Only the key names reach the server: the tid argument goes under teacherId, and
        // callStatus under flag.
        params.put("teacherId", tid);
        params.put("flag", callStatus);
        params.put("recordId", recordId);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void finishCall(String teacherId, String userId, String recordId,
                           ResponseCallback<BaseResp> callback) {
        String path = "/sample/finishNetease.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("teacherId", teacherId);
        params.put("recordId", recordId);
        ApiClient.getInstance().get(path, params, callback);
    }



}
