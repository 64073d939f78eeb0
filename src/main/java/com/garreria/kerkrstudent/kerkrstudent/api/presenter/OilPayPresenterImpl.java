/*
 * Each load or submit method wraps its result handler in an anonymous ResponseCallback bound to
 * the same callback object, which also serves as the view, so start, error and finish reach it
 * too. Signed calls read the clock once, pass that time with the request's values to
 * SignUtil.sign, and send both the mtoken and the time. Failures arrive at callback.onError, with
 * the server's code for a ResponseMapper.ApiException and -1 otherwise.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.presenter;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.OilPayApi;
import com.garreria.kerkrstudent.kerkrstudent.api.impl.OilPayServiceImpl;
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
import com.garreria.kerkrstudent.kerkrstudent.helper.util.SignUtil;

/**
 * Hands each oil and payment request to OilPayServiceImpl and its result to the callback. Calls
 * whose service takes an mtoken read the clock once and sign with it.
 */
public class OilPayPresenterImpl implements OilPayApi.OilPayPresenter {

    /**
     * Serves both as the BaseView of every ResponseCallback and as the receiver of results.
     */
    private final OilPayApi.OilPayCallback callback;
    /**
     * Each presenter makes its own service instance.
     */
    private final OilPayApi.OilPayService service = new OilPayServiceImpl();

    public OilPayPresenterImpl(OilPayApi.OilPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadMyOil(String userId) {
        service.requestMyOil(userId, new ResponseCallback<MyOilBean>(callback) {
            @Override
            public void onSuccess(MyOilBean bean) {
                callback.onMyOil(bean);
            }
        });
    }

    @Override
    public void loadPayLevel(String userId, String mtoken) {
        // The mtoken is the caller's, while the timestamp is read here at send time.
        service.requestPayLevel(userId, mtoken, System.currentTimeMillis(), new ResponseCallback<PayLevelBean>(callback) {
            @Override
            public void onSuccess(PayLevelBean bean) {
                callback.onPayLevel(bean);
            }
        });
    }

    @Override
    public void loadFreeOil(String userId) {
        // One clock read feeds both the signature and the request; two reads could differ by a
        // millisecond, and then the signed value would not be the one sent.
        long timestamp = System.currentTimeMillis();
        service.requestFreeOil(userId, SignUtil.sign(timestamp, userId), timestamp, new ResponseCallback<BaseResp>(callback) {
            @Override
            public void onSuccess(BaseResp bean) {
                callback.onResult(bean);
            }
        });
    }

    @Override
    public void loadCourse(String userId, int cid) {
        service.requestCourseOil(userId, cid, new ResponseCallback<CourseBean>(callback) {
            @Override
            public void onSuccess(CourseBean bean) {
                callback.onCourse(bean);
            }
        });
    }

    @Override
    public void loadTicketOil(String userId, int oid, int startIndex, int pageCount) {
        service.requestTicketOil(userId, oid, startIndex, pageCount, new ResponseCallback<UserCardBean>(callback) {
            @Override
            public void onSuccess(UserCardBean bean) {
                // Only the tickets list goes on; it is null if the reply has no tickets key, and
                // the packets list is not read.
                callback.onTickets(bean.getTickets());
            }
        });
    }

    /**
     * The sale code is checked for no particular user, so no userId is sent.
     */
    @Override
    public void loadVerifySale(String sidCode) {
        service.requestVerifySale(null, sidCode, new ResponseCallback<VerifySaleBean>(callback) {
            @Override
            public void onSuccess(VerifySaleBean bean) {
                callback.onVerifySale(bean);
            }
        });
    }

    @Override
    public void loadNewUser(String userId) {
        service.requestNewUser(userId, new ResponseCallback<NewUserBean>(callback) {
            @Override
            public void onSuccess(NewUserBean bean) {
                callback.onNewUser(bean);
            }
        });
    }

    @Override
    public void loadPayRecords(String userId, int startIndex, int pageCount) {
        long timestamp = System.currentTimeMillis();
        // Signed over the time, userId and the page bounds, in that order; e.g. startIndex 0 and
        // pageCount 10 are signed and sent unchanged.
        String mtoken = SignUtil.sign(timestamp, userId, startIndex, pageCount);
        service.requestPayRecords(userId, startIndex, pageCount, mtoken, timestamp, new ResponseCallback<PayRecordBean>(callback) {
            @Override
            public void onSuccess(PayRecordBean bean) {
                callback.onPayRecords(bean);
            }
        });
    }

    @Override
    public void submitWechatUnitedPay(String userId, int oid, String payType, double payMoney, String sidCode) {
        long timestamp = System.currentTimeMillis();
        // The signed values are exactly the ones sent besides mtoken and timestamp; the Ali call
        // below signs the same list.
        String mtoken = SignUtil.sign(timestamp, userId, oid, payType, payMoney, sidCode);
        service.requestWxUnitedPay(userId, oid, payType, payMoney, sidCode, mtoken, timestamp, new ResponseCallback<WXPayBean>(callback) {
            @Override
            public void onSuccess(WXPayBean bean) {
                callback.onWxPay(bean);
            }
        });
    }

    @Override
    public void submitAliUnitedPay(String userId, int oid, String payType, double payMoney, String sidCode) {
        long timestamp = System.currentTimeMillis();
        String mtoken = SignUtil.sign(timestamp, userId, oid, payType, payMoney, sidCode);
        // Same signature as the Wx call above; only the service method and the bean type differ.
        service.requestAliPay(userId, oid, payType, payMoney, sidCode, mtoken, timestamp, new ResponseCallback<AliPayBean>(callback) {
            @Override
            public void onSuccess(AliPayBean bean) {
                callback.onAliPay(bean);
            }
        });
    }

    @Override
    public void submitFidPay(String userId, String payType, int inputOil, String sidCode) {
        long timestamp = System.currentTimeMillis();
        // Signs inputOil where the united pays sign oid and payMoney.
        String mtoken = SignUtil.sign(timestamp, userId, payType, inputOil, sidCode);
        service.requestFidPay(userId, payType, inputOil, sidCode, mtoken, timestamp, new ResponseCallback<FidPayBean>(callback) {
            @Override
            public void onSuccess(FidPayBean bean) {
                callback.onFidPay(bean);
            }
        });
    }

    /**
     * requestWxPay takes appType first and userId after sidCode; the arguments are passed by name.
     */
    @Override
    public void submitCoursePay(String userId, int cid, int oid, double payMoney, String payType,
                                String phoneNumber, String sidCode, String appType, String commentTag, String tid) {
        long timestamp = System.currentTimeMillis();
        // commentTag and tid are sent but not signed; the signed values follow requestWxPay's
        // order, appType first and userId last.
        String mtoken = SignUtil.sign(timestamp, appType, cid, oid, payMoney, payType, phoneNumber, sidCode, userId);
        service.requestWxPay(appType, cid, oid, payMoney, payType, phoneNumber, sidCode, userId, mtoken, timestamp,
                commentTag, tid, new ResponseCallback<WXPayBean>(callback) {
                    @Override
                    public void onSuccess(WXPayBean bean) {
                        // Answers through onWxOrder, not onWxPay, so course orders and united
                        // payments reach different handlers.
                        callback.onWxOrder(bean);
                    }
                });
    }
}
