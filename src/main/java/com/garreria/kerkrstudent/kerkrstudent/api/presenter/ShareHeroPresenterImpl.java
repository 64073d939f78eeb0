/*
 * Three calls forward to ShareHeroServiceImpl unchanged, and submitShare alone signs, over the
 * time, userId and channel. Results arrive on the main thread through ApiClient, and only for
 * replies whose code is SUCCESS; any other code goes to callback.onError with the server's code.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.presenter;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.ShareHeroApi;
import com.garreria.kerkrstudent.kerkrstudent.api.impl.ShareHeroServiceImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroInfoBean;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroRecordBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.SignUtil;

/**
 * Hands each share-hero request to ShareHeroServiceImpl and its result to the callback; a share is
 * signed with one clock read.
 */
public class ShareHeroPresenterImpl implements ShareHeroApi.ShareHeroPresenter {

    /**
     * Also the BaseView of each ResponseCallback made here.
     */
    private final ShareHeroApi.ShareHeroCallback callback;
    private final ShareHeroApi.ShareHeroService service = new ShareHeroServiceImpl();

    public ShareHeroPresenterImpl(ShareHeroApi.ShareHeroCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadShareInfo(String userId) {
        service.requestShareInfo(userId, new ResponseCallback<ShareHeroInfoBean>(callback) {
            @Override
            public void onSuccess(ShareHeroInfoBean bean) {
                callback.onInfo(bean);
            }
        });
    }

    @Override
    public void submitShare(String userId, String channel) {
        // The same timestamp is signed and sent; the channel goes out under the name shareChannel.
        long timestamp = System.currentTimeMillis();
        service.requestShare(userId, channel, SignUtil.sign(timestamp, userId, channel), timestamp,
                new ResponseCallback<BaseResp>(callback) {
                    @Override
                    public void onSuccess(BaseResp bean) {
                        callback.onSubmitResult(bean);
                    }
                });
    }

    @Override
    public void loadShareRecords(String userId, int pageNum, int pageSize) {
        service.requestShareRecords(userId, pageNum, pageSize, new ResponseCallback<ShareHeroRecordBean>(callback) {
            @Override
            public void onSuccess(ShareHeroRecordBean bean) {
                callback.onRecords(bean);
            }
        });
    }

    @Override
    public void claimReward(String userId) {
        // The claim goes by POST and answers through onResult, while a share answers through
        // onSubmitResult.
        service.requestClaimReward(userId, new ResponseCallback<BaseResp>(callback) {
            @Override
            public void onSuccess(BaseResp bean) {
                callback.onResult(bean);
            }
        });
    }
}
