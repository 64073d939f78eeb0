/*
 * Declares the wallet contract: point payment, ticket-to-lottery conversion, scholarship lookup,
 * paged wallet records and lottery cards, and withdrawal. Results go from WalletService through a
 * ResponseCallback to a WalletCallback view, and WalletCallbackAdapter is the empty base to
 * override only what is needed. Unlike the oil payment contract, neither the presenter nor the
 * service takes an mtoken or a timestamp; WalletServiceImpl builds both itself for the two signed
 * submissions.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.contract;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.GoldShipBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.UserCardBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.WalletRecordBean;

import java.util.List;

/**
 * 钱包相关请求api
 */

public interface WalletApi {

    interface WalletCallback extends BaseContract.BaseView {

        void onResult(BaseResp baseResp);

        void onScholarship(GoldShipBean bean);

        void onWalletRecords(WalletRecordBean bean);

        /**
         * Receives only the packet list out of the UserCardBean that getLotteryCards returns.
         */
        void onCards(List<UserCardBean.Packet> packets);

        void onWithdrawal(BaseResp baseResp);

        void onCancel(BaseResp baseResp);

    }

    class WalletCallbackAdapter implements WalletCallback {
        @Override
        public void onResult(BaseResp baseResp) {

        }

        @Override
        public void onScholarship(GoldShipBean bean) {

        }

        @Override
        public void onWalletRecords(WalletRecordBean bean) {

        }

        @Override
        public void onCards(List<UserCardBean.Packet> packets) {

        }

        @Override
        public void onWithdrawal(BaseResp baseResp) {

        }

        @Override
        public void onCancel(BaseResp baseResp) {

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
     * Each presenter method matches the WalletService method for the same task, with the same
     * parameters in the same order and no callback, so arguments can be forwarded by position.
     */
    interface WalletPresenter extends BaseContract.BaseService {

        /**
         * cid is a String here, while the oil payment contract passes cid as an int. Its text goes
         * into both the signature and the request as given.
         */
        void submitPointPay(String userId,
                            String payType,
                            int payPoint,
                            String phoneNumber,
                            int inputOil,
                            String cid,
                            String appType,
                            int oid,
                            String commentTag,
                            String tid);

        /**
         * This request is not signed: the impl sends these seven values with no mtoken or
         * timestamp.
         */
        void submitTicketConvert(String userId,
                                 String ticketId,
                                 int lotteryType,
                                 String lotteryNumber,
                                 String userName,
                                 String phoneNumber,
                                 String address);

        void loadScholarship(String userId);

        void loadWalletRecords(String userId,
                               int pageNum,
                               int pageSize);

        /**
         * lotteryType comes first, before userId; every other method in this interface starts with
         * userId.
         */
        void loadPackets(int lotteryType,
                         String userId,
                         int startIndex,
                         int pageCount,
                         int searchType);

        /**
         * The amounts are Strings and are signed exactly as given, so 10 and 10.00 produce
         * different signatures for the same sum.
         */
        void submitWithdrawal(String userId,
                              String withdrawalAmount,
                              String accountNumber,
                              String userName,
                              String password,
                              String cashWithdrawalAmount);
    }

    /**
     * The callback is always the last parameter. Of these methods, WalletServiceImpl signs only
     * submitPointPay and submitWithdrawal.
     */
    interface WalletService {

        void submitPointPay(String userId,
                            String payType,
                            int payPoint,
                            String phoneNumber,
                            int inputOil,
                            String cid,
                            String appType,
                            int oid,
                            String commentTag,
                            String tid,
                            ResponseCallback<BaseResp> callback);

        void submitTicketConvert(String userId,
                                 String ticketId,
                                 int lotteryType,
                                 String lotteryNumber,
                                 String userName,
                                 String phoneNumber,
                                 String address,
                                 ResponseCallback<BaseResp> callback);

        void getScholarshipInfo(String userId,
                                ResponseCallback<GoldShipBean> callback);

        void getWalletRecords(String userId,
                              int pageNum,
                              int pageSize,
                              ResponseCallback<WalletRecordBean> callback);

        void getLotteryCards(int lotteryType,
                             String userId,
                             int startIndex,
                             int pageCount,
                             int searchType,
                             ResponseCallback<UserCardBean> callback);

        void submitWithdrawal(String userId,
                              String withdrawalAmount,
                              String accountNumber,
                              String userName,
                              String password,
                              String cashWithdrawalAmount,
                              ResponseCallback<BaseResp> callback);

    }

}
