/*
 * Bridges an Rx stream to a view: the view hears onStart at subscribe and onFinish at the end
 * either way, with onError first on failure.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.common.rx;

import com.garreria.kerkrstudent.kerkrstudent.api.common.mapper.ResponseMapper;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.BaseContract;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes to a request: tells the view when it starts, fails and finishes, and hands the
 * parsed bean to onSuccess. Subclass it with the bean type, which the mapper parses into.
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    private final BaseContract.BaseView view;

    public ResponseCallback(BaseContract.BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T bean);

    /**
     * Reads the type argument of the direct subclass, which is why callers write new
     * ResponseCallback<Bean>(view) { ... }; a class that does not directly extend ResponseCallback
     * with a concrete type argument makes this cast or lookup fail.
     */
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs on the thread that subscribed, before the request is sent.
        view.onStart();
    }

    @Override
    public void onNext(T bean) {
        onSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseMapper.ApiException) {
            view.onError(((ResponseMapper.ApiException) e).getCode(), e.getMessage());
        } else {
            // Errors other than ApiException, such as ApiClient's IOExceptions, get code -1; a
            // null message becomes the text "null".
            view.onError(-1, String.valueOf(e.getMessage()));
        }
        view.onFinish();
    }

    @Override
    public void onComplete() {
        view.onFinish();
    }
}
