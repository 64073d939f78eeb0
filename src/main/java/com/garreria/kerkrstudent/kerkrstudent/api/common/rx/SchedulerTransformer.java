/*
 * Gives one transformer that runs the request on Rx's io pool and delivers results on Android's
 * main thread, so callbacks can touch views.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its result to the main thread.
 */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> schedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the upstream request runs wherever it sits in the chain;
                // observeOn switches only what comes after it.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
