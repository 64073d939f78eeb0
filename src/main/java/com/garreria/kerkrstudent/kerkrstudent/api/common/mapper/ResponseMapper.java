/*
 * Runs inside ApiClient's chain on the io thread: the body is parsed once as BaseResp to check the
 * code, then again as the callback's bean type.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.common.mapper;

import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.bean.BaseResp;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

/**
 * Parses the server's JSON into the callback's bean type. A response whose code is not success
 * fails the stream with the server's code and message.
 */
public class ResponseMapper<T> implements Function<String, T> {

    private static final Gson GSON = new Gson();

    private final ResponseCallback<T> callback;

    public ResponseMapper(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public T apply(String json) throws ApiException {
        // A body with no code key leaves the int at 0, which equals SUCCESS, so it passes this
        // check.
        BaseResp resp = GSON.fromJson(json, BaseResp.class);
        if (resp.getCode() != BaseResp.SUCCESS) {
            throw new ApiException(resp.getCode(), resp.getMsg());
        }
        // The type comes from the callback's subclass, e.g. MyOilBean for a
        // ResponseCallback<MyOilBean>.
        return GSON.fromJson(json, callback.getType());
    }

    public static class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
