/*
 * Each method builds a fresh parameter map for its path and passes it with the caller's
 * ResponseCallback to ApiClient, which sends it, checks the code, parses the bean and answers on
 * the main thread. Null arguments drop out of the request, since ApiClient skips null values.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.impl;

import com.garreria.kerkrstudent.kerkrstudent.api.common.ApiClient;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.ShareHeroApi;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroInfoBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroRecordBean;

import java.util.HashMap;

/**
 * 分享英雄: reads use GET; a share and a claimed reward are sent by POST.
 */
public class ShareHeroServiceImpl implements ShareHeroApi.ShareHeroService {

    @Override
    public void requestShareInfo(String userId, ResponseCallback<ShareHeroInfoBean> callback) {
        String path = "/sample/shareHeroInfo.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestShare(String userId, String shareChannel, String mtoken, long timestamp, ResponseCallback<BaseResp> callback) {
        String path = "/sample/shareHero.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shareChannel", shareChannel);
        params.put("mtoken", mtoken);
        // The long is sent as its decimal digits; ShareHeroPresenterImpl signs with this same
        // timestamp before calling.
        params.put("timestamp", timestamp);
        ApiClient.getInstance().post(path, params, callback);
    }

    @Override
    public void requestShareRecords(String userId, int pageNum, int pageSize, ResponseCallback<ShareHeroRecordBean> callback) {
        String path = "/sample/shareHeroRecord.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The ints are boxed and sent as plain numbers, e.g. pageNum=2&pageSize=20, in HashMap
        // order.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestClaimReward(String userId, ResponseCallback<BaseResp> callback) {
        String path = "/sample/shareHeroReward.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getInstance().post(path, params, callback);
    }
}
