/*
 * A JUnit rule for the tests: before starts the services and sets "api.base", and after stops
 * them. In between, callback builds recording proxies, and expect runs one request and returns its
 * result, pumping the Robolectric main looper through await.
 */
package com.garreria.kerkrstudent.kerkrstudent;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import sample.SampleServer;

/**
 * Runs the server stand-in, seeded anew, and a loopback image server for each test; -Dserver=URL
 * points the app at a server that is already running instead. Records what callbacks are told.
 */
public class Backend extends ExternalResource {

    /**
     * Keyed by method name, so a later call to the same method replaces the arguments stored for
     * it.
     */
    public final Map<String, Object[]> calls = new HashMap<>();
    public String imageUrl;
    private SampleServer server;
    private HttpServer images;

    @Override
    protected void before() throws Exception {
        String given = System.getProperty("server");
        if (given == null) {
            server = SampleServer.start(0, "stubs/sample/seed.json");
            given = "http://127.0.0.1:" + server.getPort();
        }
        // Set in both branches, so the app's requests go to whichever server is in use.
        System.setProperty("api.base", given);
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/share_logo.png"));
        // Bound to loopback on a free port; every path answers 200 with the same PNG bytes read
        // from the resources.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/image.png";
    }

    @Override
    protected void after() {
        // Resets Glide's singleton between tests, before the image server goes away.
        Glide.tearDown();
        images.stop(0);
        // Only a server started in before is stopped here; one given by -Dserver keeps running.
        if (server != null) {
            server.stop();
        }
    }

    /** A callback of the given contract that records each call, by method name. */
    public <T> T callback(Class<T> type) {
        // Every method of the contract stores its arguments and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            return null;
        }));
    }

    /** Sends a request and returns the first argument the callback's method was given. */
    @SuppressWarnings("unchecked")
    public <T> T expect(String method, Runnable request) {
        // Cleared first, so results left from earlier requests cannot satisfy this one.
        calls.clear();
        request.run();
        // Each request has to end in onFinish on the recording callback, or this times out.
        await(() -> calls.containsKey("onFinish"));
        assertTrue(method + " not in " + calls.keySet(), calls.containsKey(method));
        // For onError the first argument is the error code, which the tests cast to int.
        return (T) calls.get(method)[0];
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    public static void await(Callable<Boolean> condition) {
        try {
            // Up to 1000 rounds, each moving the looper clock 10 ms and sleeping 10 ms of real
            // time, so it gives up after about 10 seconds.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }
}
