/*
 * Declares the share-hero contract: a presenter that loads share info and records, submits a share
 * and claims a reward, a service that performs those requests through a ResponseCallback, and a
 * view callback with an empty adapter. Only the share submission needs an mtoken and a timestamp,
 * and the presenter's submitShare receives neither.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.contract;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroInfoBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroRecordBean;

/**
 * Desc : 分享英雄接口
 */
public interface ShareHeroApi {

    interface ShareHeroCallback extends BaseContract.BaseView {

        /**
         * Both onResult and onSubmitResult take a BaseResp, and requestShare and
         * requestClaimReward are the two requests that return one; the types alone do not pair
         * them.
         */
        void onResult(BaseResp baseResp);

        void onInfo(ShareHeroInfoBean bean);

        void onRecords(ShareHeroRecordBean bean);

        void onSubmitResult(BaseResp baseResp);

    }

    class ShareHeroCallbackAdapter implements ShareHeroCallback {

        @Override
        public void onResult(BaseResp baseResp) {
        }

        @Override
        public void onInfo(ShareHeroInfoBean bean) {

        }

        @Override
        public void onRecords(ShareHeroRecordBean bean) {

        }

        @Override
        public void onSubmitResult(BaseResp baseResp) {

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

    interface ShareHeroPresenter extends BaseContract.BaseService {

        void loadShareInfo(String userId);

        void submitShare(String userId, String channel);

        /**
         * Paged by pageNum and pageSize, like the wallet records, not by the startIndex and
         * pageCount pair that the ticket and card lists use.
         */
        void loadShareRecords(String userId, int pageNum, int pageSize);

        void claimReward(String userId);

    }

    interface ShareHeroService {

        void requestShareInfo(String userId, ResponseCallback<ShareHeroInfoBean> callback);

        /**
         * The presenter calls this argument channel and the service calls it shareChannel; the two
         * are the same value.
         */
        void requestShare(String userId, String shareChannel, String mtoken, long timestamp, ResponseCallback<BaseResp> callback);

        void requestShareRecords(String userId, int pageNum, int pageSize, ResponseCallback<ShareHeroRecordBean> callback);

        void requestClaimReward(String userId, ResponseCallback<BaseResp> callback);

    }

}
