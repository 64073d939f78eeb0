/*
 * Groups the view callbacks that ResponseCallback drives with an empty marker type for services.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.contract;

/**
 * What every view and presenter of the contracts shares.
 */
public interface BaseContract {

    interface BaseView {
        void onStart();

        void onFinish();

        void onError(int errorCode, String msg);
    }

    interface BaseService {
    }
}
