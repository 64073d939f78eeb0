/*
 * Implements the wallet service with one request per call on the ApiClient instance: the three
 * submissions use POST and the three lookups use GET. Point payment and withdrawal each read the
 * millisecond clock once. They build an mtoken by concatenating a salt, that timestamp and
 * selected fields, pass the result to SignUtil.sign, and send both the timestamp and the mtoken
 * with the fields. Ticket conversion and the lookups carry no signature.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.impl;

import com.garreria.kerkrstudent.kerkrstudent.api.common.ApiClient;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.WalletApi;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.GoldShipBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.UserCardBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.WalletRecordBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.SignUtil;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.TextEncoder;

import java.util.HashMap;

public class WalletServiceImpl implements WalletApi.WalletService {

    @Override
    public void submitPointPay(String userId,
                               String payType,
                               int payPoint,
                               String phoneNumber,
                               int inputOil,
                               String cid,
                               String appType,
                               int oid,
                               String commentTag,
                               String tid,
                               ResponseCallback<BaseResp> callback) {
        String path = "/sample/pointRespPay.jspx";

        // This single clock read feeds both the signed text and the timestamp parameter. The
        // fields after the timestamp are in alphabetical order of their keys. For timestamp 1000,
        // appType a, cid 5, oid 7, payPoint 30, payType p, phoneNumber 138 and userId u1, the text
        // after the salt is 1000a5730p138u1. Ints are added as decimal text, and a null String
        // adds the letters null.
        long timestamp = System.currentTimeMillis();
        // 签名: 盐 + 时间戳 + 参数
        String mtoken = SignUtil.sign("SIGN_SALT_PLACEHOLDER" + timestamp + appType + cid + oid + payPoint + payType + phoneNumber + userId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("payType", payType);
        params.put("payPoint", payPoint);
        params.put("phoneNumber", phoneNumber);
        // inputOil, SIDCode, commentTag and tid are sent but are not part of the signed text, so
        // changing them leaves mtoken unchanged.
        params.put("inputOil", inputOil);
        params.put("CID", cid);
        params.put("appType", appType);
        params.put("OID", oid);
        params.put("SIDCode", "");
        params.put("commentTag", TextEncoder.encode(commentTag));
        params.put("tid", tid);
        params.put("timestamp", timestamp);
        params.put("mtoken", mtoken);

        ApiClient.getInstance().post(path, params, callback);
    }

    @Override
    public void submitTicketConvert(String userId, String ticketId, int lotteryType, String lotteryNumber,
                                    String userName, String phoneNumber, String address, ResponseCallback<BaseResp> callback) {
        String path = "/sample/convertTicketLottery.jspx";

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("ticketId", ticketId);
        params.put("lotteryType", lotteryType);
        params.put("userName", userName);
        params.put("phoneNumber", phoneNumber);
        params.put("address", address);
        // lotteryNumber is put in last, but a HashMap does not keep insertion order, so the order
        // of these puts does not matter.
        params.put("lotteryNumber", lotteryNumber);

        ApiClient.getInstance().post(path, params, callback);
    }

    @Override
    public void getScholarshipInfo(String userId, ResponseCallback<GoldShipBean> callback) {
        String path = "/sample/getScholarshipInfoUser.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void getWalletRecords(String userId, int pageNum, int pageSize, ResponseCallback<WalletRecordBean> callback) {
        String path = "/sample/viewStudentWalletRecordUser.jspx";
        final HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Pages with pageNum and pageSize, as the share-hero records do.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void getLotteryCards(int lotteryType, String userId, int startIndex, int pageCount, int searchType, ResponseCallback<UserCardBean> callback) {
        String path = "/sample/onePacketLottery.jspx";
        HashMap<String, Object> params = new HashMap<>();
        params.put("lotteryType", lotteryType);
        params.put("userId", userId);
        params.put("startIndex", startIndex);
        params.put("pageCount", pageCount);
        // searchType is passed straight through as an int.
        params.put("searchType", searchType);

        ApiClient.getInstance().get(path, params, callback);
    }

    @Override
    public void submitWithdrawal(String userId, String withdrawalAmount, String accountNumber,
                                 String userName, String password, String cashWithdrawalAmount, ResponseCallback<BaseResp> callback) {
        String path = "/sample/studentWithdrawalUser.jspx";

        // As with point pay, one clock read serves both signature and parameter. After the
        // timestamp, the signed field order is userId, withdrawalAmount, accountNumber, userName,
        // password, cashWithdrawalAmount; every field is signed as sent.
        long timestamp = System.currentTimeMillis();
        // 签名: 盐 + 时间戳 + 参数
        String mtoken = SignUtil.sign("SIGN_SALT_PLACEHOLDER"
                + timestamp
                + userId
                + withdrawalAmount
                + accountNumber
                + userName
                + password
                + cashWithdrawalAmount);

        // For timestamp 1000 with userId u1, withdrawalAmount 10, accountNumber acc, userName n,
        // password pw and cashWithdrawalAmount 9.5, the signed text after the salt is
        // 1000u110accnpw9.5. The map then carries those same values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("withdrawalAmount", withdrawalAmount);
        params.put("accountNumber", accountNumber);
        params.put("userName", userName);
        params.put("password", password);
        params.put("cashWithdrawalAmount", cashWithdrawalAmount);
        params.put("timestamp", timestamp);
        params.put("mtoken", mtoken);

        ApiClient.getInstance().post(path, params, callback);
    }

}
