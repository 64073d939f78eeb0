/*
 * Passes every argument straight through and reads no clock, so any mtoken or timestamp is
 * WalletServiceImpl's to add. Each call wraps a handler in a ResponseCallback whose view is this
 * same callback, so start, finish and errors reach it as well as results.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.presenter;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.WalletApi;
import com.garreria.kerkrstudent.kerkrstudent.api.impl.WalletServiceImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.GoldShipBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.UserCardBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.WalletRecordBean;

/**
 * Hands each wallet request to WalletServiceImpl, which signs where needed, and its result to the
 * callback.
 */
public class WalletPresenterImpl implements WalletApi.WalletPresenter {

    /**
     * Used both as the BaseView and as the receiver of results.
     */
    private final WalletApi.WalletCallback callback;
    private final WalletApi.WalletService service = new WalletServiceImpl();

    public WalletPresenterImpl(WalletApi.WalletCallback callback) {
        this.callback = callback;
    }

    @Override
    public void submitPointPay(String userId, String payType, int payPoint, String phoneNumber, int inputOil,
                               String cid, String appType, int oid, String commentTag, String tid) {
        // Arguments keep the presenter's order one for one; cid arrives as a String here, not an
        // int as in the oil presenter.
        service.submitPointPay(userId, payType, payPoint, phoneNumber, inputOil, cid, appType, oid, commentTag, tid,
                new ResponseCallback<BaseResp>(callback) {
                    @Override
                    public void onSuccess(BaseResp bean) {
                        callback.onResult(bean);
                    }
                });
    }

    @Override
    public void submitTicketConvert(String userId, String ticketId, int lotteryType, String lotteryNumber,
                                    String userName, String phoneNumber, String address) {
        service.submitTicketConvert(userId, ticketId, lotteryType, lotteryNumber, userName, phoneNumber, address,
                new ResponseCallback<BaseResp>(callback) {
                    @Override
                    public void onSuccess(BaseResp bean) {
                        callback.onResult(bean);
                    }
                });
    }

    @Override
    public void loadScholarship(String userId) {
        service.getScholarshipInfo(userId, new ResponseCallback<GoldShipBean>(callback) {
            @Override
            public void onSuccess(GoldShipBean bean) {
                callback.onScholarship(bean);
            }
        });
    }

    @Override
    public void loadWalletRecords(String userId, int pageNum, int pageSize) {
        service.getWalletRecords(userId, pageNum, pageSize, new ResponseCallback<WalletRecordBean>(callback) {
            @Override
            public void onSuccess(WalletRecordBean bean) {
                callback.onWalletRecords(bean);
            }
        });
    }

    @Override
    public void loadPackets(int lotteryType, String userId, int startIndex, int pageCount, int searchType) {
        // lotteryType leads here though it follows userId elsewhere; only the packets list goes to
        // onCards, null if the reply holds no packets key.
        service.getLotteryCards(lotteryType, userId, startIndex, pageCount, searchType, new ResponseCallback<UserCardBean>(callback) {
            @Override
            public void onSuccess(UserCardBean bean) {
                callback.onCards(bean.getPackets());
            }
        });
    }

    @Override
    public void submitWithdrawal(String userId, String withdrawalAmount, String accountNumber,
                                 String userName, String password, String cashWithdrawalAmount) {
        // Both amounts stay strings as given and nothing is parsed or checked before they are
        // passed on.
        service.submitWithdrawal(userId, withdrawalAmount, accountNumber, userName, password, cashWithdrawalAmount,
                new ResponseCallback<BaseResp>(callback) {
                    @Override
                    public void onSuccess(BaseResp bean) {
                        // Unlike the other submits, this one answers through onWithdrawal rather
                        // than onResult.
                        callback.onWithdrawal(bean);
                    }
                });
    }
}
