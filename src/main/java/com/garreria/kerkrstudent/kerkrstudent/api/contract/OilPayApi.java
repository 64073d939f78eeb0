/*
 * Declares the oil payment contract in three layers: a view callback that receives parsed results,
 * a presenter whose load and submit methods take the user's inputs, and a service whose request
 * methods report through a ResponseCallback. Most service requests need an mtoken and a timestamp.
 * The presenter methods take no timestamp, and only loadPayLevel takes an mtoken, so whatever
 * implements the presenter must produce these before calling the service. The BaseView base adds
 * onStart, onFinish and onError, which the adapter also overrides as empty methods.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.contract;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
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

import java.util.List;

/**
 * 加油相关请求api
 * 支付等
 */

public interface OilPayApi {

    /**
     * Each result method takes the bean type that a service request returns. The exception is
     * onTickets, which gets only the ticket list out of a UserCardBean, so the caller must unpack
     * it first.
     */
    interface OilPayCallback extends BaseContract.BaseView {
        void onMyOil(MyOilBean bean);

        void onPayLevel(PayLevelBean bean);

        void onCourse(CourseBean bean);

        void onVerifySale(VerifySaleBean bean);

        void onFidPay(FidPayBean bean);

        void onTickets(List<UserCardBean.Ticket> tickets);

        void onAliPay(AliPayBean bean);

        void onWxPay(WXPayBean bean);

        void onNewUser(NewUserBean bean);

        void onPayRecords(PayRecordBean bean);

        /**
         * onWxPay and onWxOrder both carry a WXPayBean, and requestWxPay and requestWxUnitedPay
         * both return one; the types alone do not say which request feeds which callback.
         */
        void onWxOrder(WXPayBean bean);

        /**
         * Plain BaseResp result, the type that requestFreeOil returns.
         */
        void onResult(BaseResp baseResp);

    }

    /**
     * Every callback, including the BaseView hooks, is a no-op here, as in the wallet and
     * share-hero contracts; extend it and override only the results of interest.
     */
    class OilPayCallbackAdapter implements OilPayCallback {

        @Override
        public void onMyOil(MyOilBean bean) {
        }

        @Override
        public void onPayLevel(PayLevelBean bean) {
        }

        @Override
        public void onCourse(CourseBean bean) {
        }

        @Override
        public void onVerifySale(VerifySaleBean bean) {
        }

        @Override
        public void onFidPay(FidPayBean bean) {
        }

        @Override
        public void onTickets(List<UserCardBean.Ticket> tickets) {
        }

        @Override
        public void onAliPay(AliPayBean bean) {
        }

        @Override
        public void onWxPay(WXPayBean bean) {
        }

        @Override
        public void onNewUser(NewUserBean bean) {
        }

        @Override
        public void onPayRecords(PayRecordBean bean) {
        }

        @Override
        public void onWxOrder(WXPayBean bean) {
        }

        @Override
        public void onResult(BaseResp baseResp) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(int errorCode, String msg) {
        }
    }

    /**
     * Every method returns void and takes no callback, so results must reach the view some other
     * way. loadVerifySale takes only the SID code, while requestVerifySale also needs a userId, so
     * the implementation has to supply that itself.
     */
    interface OilPayPresenter extends BaseContract.BaseService {
        void loadMyOil(String userId);

        void loadPayLevel(String userId, String mtoken);

        void loadFreeOil(String userId);

        void loadCourse(String userId, int cid);

        void loadTicketOil(String userId, int oid, int startIndex, int pageCount);

        /*联合支付*/
        void loadVerifySale(String sidCode);
        void loadNewUser(String userId);
        void loadPayRecords(String userId, int startIndex, int pageCount);
        /**
         * payMoney stays a double here and in the service, and the impl puts it into the request
         * map unchanged.
         */
        void submitWechatUnitedPay(String userId, int oid, String payType, double payMoney, String sidCode);
        void submitAliUnitedPay(String userId, int oid, String payType, double payMoney, String sidCode);

        void submitFidPay(String userId, String payType, int inputOil, String sidCode);
        /**
         * The parameter order differs from requestWxPay, which starts with appType, puts userId
         * eighth and puts mtoken and timestamp before commentTag. Several parameters are Strings,
         * so a swapped argument still compiles; map the arguments by name.
         */
        void submitCoursePay(
                String userId, int cid, int oid, double payMoney, String payType,
                String phoneNumber, String sidCode, String appType, String commentTag, String tid);
    }

    /**
     * Here the caller passes in mtoken and timestamp, and OilPayServiceImpl sends them as
     * received. WalletServiceImpl instead computes its own.
     */
    interface OilPayService {
        void requestMyOil(String userId, ResponseCallback<MyOilBean> callback);

        void requestPayLevel(String userId, String mtoken, long timestamp, ResponseCallback<PayLevelBean> callback);

        void requestFreeOil(String userId, String mtoken, long timestamp, ResponseCallback<BaseResp> callback);

        void requestCourseOil(String userId, int cid, ResponseCallback<CourseBean> callback);

        /**
         * startIndex and pageCount page this list. The wallet contract uses the same pair for
         * lottery cards, but pageNum and pageSize for records.
         */
        void requestTicketOil(String userId, int oid, int startIndex, int pageCount, ResponseCallback<UserCardBean> callback);

        void requestNewUser(String userId, ResponseCallback<NewUserBean> callback);

        void requestPayRecords(String userId, int startIndex, int pageCount, String mtoken, long timestamp, ResponseCallback<PayRecordBean> callback);

        void requestVerifySale(String userId, String sidCode, ResponseCallback<VerifySaleBean> callback);

        void requestWxUnitedPay(String userId, int oid, String payType, double payMoney, String sidCode, String mtoken, long timestamp, ResponseCallback<WXPayBean> callback);

        void requestAliPay(String userId, int oid, String payType, double payMoney, String sidCode, String mtoken, long timestamp, ResponseCallback<AliPayBean> callback);

        void requestFidPay(String userId, String payType, int inputOil, String sidCode, String mtoken, long timestamp, ResponseCallback<FidPayBean> callback);

        void requestWxPay(String appType, int cid, int oid, double payMoney, String payType,
                          String phoneNumber, String sidCode, String userId, String mtoken, long timestamp,
                          String commentTag, String tid, ResponseCallback<WXPayBean> callback);
    }

}
