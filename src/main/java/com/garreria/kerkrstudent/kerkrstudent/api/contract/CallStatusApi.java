/*
 * Declares the call-status service: reportCallStatus answers with a CallStatusBean holding a
 * record id and a flag, while finishCall needs only the plain code and message.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.contract;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.CallStatusBean;

/**
 * 通话状态相关请求api
 */
public interface CallStatusApi {

    interface CallStatusService {
        void reportCallStatus(String userId, String tid, int callStatus, String recordId,
                              ResponseCallback<CallStatusBean> callback);

        void finishCall(String teacherId, String userId, String recordId,
                        ResponseCallback<BaseResp> callback);
    }
}
