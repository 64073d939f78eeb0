/*
 * Turns a path and a parameter map into an HTTP GET or form POST, reads the whole response as
 * UTF-8 text and wraps it in a lazy Observable. The callback overloads go on through subscribe,
 * which maps the text into the callback's bean, runs the work on an io thread and delivers to the
 * main thread. Nothing is sent until the Observable is subscribed, and each subscription sends the
 * request again.
 */
package com.garreria.kerkrstudent.kerkrstudent.api.common;

import com.garreria.kerkrstudent.kerkrstudent.api.common.mapper.ResponseMapper;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.SchedulerTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Sends the requests of the services to the app's server and hands back the response body. The
 * server's address is the system property "api.base", by default this machine.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public <T> void get(String path, Map<String, Object> params, ResponseCallback<T> callback) {
        subscribe(request(path, params, false), callback);
    }

    public <T> void post(String path, Map<String, Object> params, ResponseCallback<T> callback) {
        subscribe(request(path, params, true), callback);
    }

    /**
     * Returns the body text as is, with no code check, no parsing and no schedulers, so the
     * request runs on whatever thread subscribes.
     */
    public Observable<String> get(String path, Map<String, Object> params) {
        return request(path, params, false);
    }

    /**
     * Mapping comes before compose, so parsing runs on the io thread with the request and only the
     * finished bean crosses to the main thread.
     */
    private <T> void subscribe(Observable<String> body, ResponseCallback<T> callback) {
        body.map(new ResponseMapper<T>(callback))
                .compose(SchedulerTransformer.<T>schedulers())
                .subscribe(callback);
    }

    private Observable<String> request(final String path, final Map<String, Object> params, final boolean post) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException {
                String query = encode(params);
                String url = System.getProperty("api.base", "http://127.0.0.1:8080")
                        + (path.startsWith("/") ? path : "/" + path);
                // GET puts the query in the URL; POST keeps the URL bare and writes the same query
                // as the form body below.
                HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
                if (post) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(query.getBytes("UTF-8"));
                    }
                }
                // Any status but 200 fails the stream with an IOException such as "HTTP 404",
                // which ResponseCallback reports with code -1.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies in 4096-byte chunks until read returns -1, so the whole body is
                    // collected before it is decoded.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    return body.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Builds "k1=v1&k2=v2", skipping null values; only values are URL-encoded, so "a b" becomes
     * "a+b" while keys go in as given. Pairs follow the map's iteration order, and an empty or
     * all-null map gives an empty string.
     */
    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return query.toString();
    }
}
