/*
 * Implements the oil payment service by turning each call into one HTTP request on the ApiClient
 * instance. The arguments go into a new HashMap under the server's key names, and get or post then
 * sends them with the path and the caller's callback. The mtoken and timestamp values come from
 * the caller and pass through unchanged; nothing is signed here. requestNewUser alone builds the
 * reactive chain itself instead of handing the callback to ApiClient. requestWxPay alone uses
 * POST; the others use GET.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.impl;

import com.garreria.kerkrstudent.kerkrstudent.api.common.ApiClient;
import com.garreria.kerkrstudent.kerkrstudent.api.common.mapper.ResponseMapper;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.SchedulerTransformer;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.OilPayApi;
import com.garreria.kerkrstudent.kerkrstudent.bean.AliPayBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.CourseBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.FidPayBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.MyOilBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.NewUserBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.PayLevelBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.PayRecordBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.UserCardBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.VerifySaleBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.WXPayBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.TextEncoder;

import java.util.HashMap;

/**
 * 加油支付相关的
 */

public class OilPayServiceImpl implements OilPayApi.OilPayService {

    @Override
    public void requestMyOil(String userId, ResponseCallback<MyOilBean> callback) {
        String path = "/sample/myGasOil.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestPayLevel(String userId, String mtoken, long timestamp, ResponseCallback<PayLevelBean> callback) {
        String path = "sample/gasGradeOil.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestFreeOil(String userId, String mtoken, long timestamp, ResponseCallback<BaseResp> callback) {
        String path = "/sample/freeOilActivity.jspx";

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestCourseOil(String userId, int cid, ResponseCallback<CourseBean> callback) {
        String path = "/sample/getCourseOil.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Keys are literal strings sent as written, so the uppercase CID, OID and SIDCode must
        // keep that exact case.
        params.put("CID", cid);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestTicketOil(String userId, int oid, int startIndex, int pageCount, ResponseCallback<UserCardBean> callback) {
        String path = "/sample/selTicketOil.jspx";
        final HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("OID", oid);
        params.put("startIndex", startIndex);
        params.put("pageCount", pageCount);

        ApiClient.getInstance().get(path, params, callback);
    }

    /**
     * The callback is named rcb here and is used twice in the chain below.
     */
    @Override
    public void requestNewUser(String userId, final ResponseCallback<NewUserBean> rcb) {
        String path = "/sample/fistRechargeOil.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        // get(path, params) returns the raw response stream. A ResponseMapper built with rcb turns
        // it into a NewUserBean, SchedulerTransformer applies its schedulers, and rcb subscribes
        // last as the receiver.
        ApiClient.getInstance().get(path, params)
                .map(new ResponseMapper<NewUserBean>(rcb))
                .compose(SchedulerTransformer.<NewUserBean>schedulers())
                .subscribe(rcb);
    }

    @Override
    public void requestPayRecords(String userId, int startIndex, int pageCount,
                                  String mtoken, long timestamp, ResponseCallback<PayRecordBean> callback) {
        String path = "sample/payRecordOil.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // startIndex and pageCount page the records, the same pair the ticket list uses.
        params.put("startIndex", startIndex);
        params.put("pageCount", pageCount);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestVerifySale(String userId, String sidCode, ResponseCallback<VerifySaleBean> callback) {
        // Only userId and the SID code are sent, with no mtoken or timestamp.
        String path = "/sample/sidCheckPay.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("SIDCode", sidCode);
        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestWxPay(String appType, int cid, int oid, double payMoney, String payType,
                             String phoneNumber, String sidCode, String userId,
                             String mtoken, long timestamp, String commentTag, String tid, ResponseCallback<WXPayBean> callback) {
        // This request sends the full set of course-order fields. Here the keys sidCode and tid
        // are lowercase, while the united and fid payments send SIDCode, so keep each endpoint's
        // own spelling.
        String path = "/sample/wecheckOrderForCoursePay.jspx";

        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("CID", cid);
        params.put("OID", oid);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("phoneNumber", phoneNumber);
        params.put("sidCode", sidCode);
        params.put("userId", userId);
        // Only commentTag goes through TextEncoder.encode; every other value goes into the map as
        // received, and a HashMap also accepts null values.
        params.put("commentTag", TextEncoder.encode(commentTag));
        params.put("tid", tid);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);

        ApiClient.getInstance().post(path, params, callback);
    }

    @Override
    public void requestWxUnitedPay(String userId, int oid, String payType, double payMoney,
                                   String sidCode, String mtoken, long timestamp, ResponseCallback<WXPayBean> callback) {
        String path = "/sample/wechatUnitedOrderPay.jspx";

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("OID", oid);
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("SIDCode", sidCode);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        // For united pay, appType is a fixed literal, while requestWxPay takes it from the caller.
        params.put("appType", "app-android-sample3");

        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestAliPay(String userId, int oid, String payType, double payMoney,
                              String sidCode, String mtoken, long timestamp, ResponseCallback<AliPayBean> callback) {
        String path = "/sample/aliUnitedOrderPay.jspx";

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("OID", oid);
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("SIDCode", sidCode);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        // Uses the same keys and the same fixed appType as the WeChat united request. The two
        // differ only in path and in the bean type the callback receives.
        params.put("appType", "app-android-sample3");

        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void requestFidPay(String userId, String payType, int inputOil, String sidCode,
                              String mtoken, long timestamp, ResponseCallback<FidPayBean> callback) {
        String path = "/sample/fidRespPay.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("payType", payType);
        // inputOil is sent as an int. Unlike the united payments, this request carries no OID,
        // payMoney or appType.
        params.put("inputOil", inputOil);
        params.put("SIDCode", sidCode);
        params.put("mtoken", mtoken);
        params.put("timestamp", timestamp);
        ApiClient.getInstance().get(path, params, callback);
    }
}
