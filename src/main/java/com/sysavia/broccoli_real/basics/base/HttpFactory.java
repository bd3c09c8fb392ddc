/*
 * Each public method builds a request and hands it to enqueue, which runs it on the one shared
 * client. mainHandler then posts either the body text or the error to the main thread. A reply
 * with a non-2xx status becomes an IOException carrying the status and body, so callers see it in
 * onError, not onResponse. Callbacks are raw types, so onResponse always receives a String
 * whatever T the caller declared.
 */
package com.sysavia.broccoli_real.basics.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP calls. Each runs on OkHttp's threads and answers its callback on the main
 * thread, with the reply's body as text.
 */
public final class HttpFactory {
    /**
     * Shared by every call: 15 seconds to connect, 30 seconds to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract static class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** Form post of params. */
    public static void postDataAsync(String url, Map<String, Object> params, ResultCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go through String.valueOf, so an int 3 is sent as "3" and a null value as
            // "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /** Post of a ready body, as JSON. */
    public static void postDataAsync(String url, String body, ResultCallback callback) {
        postDataAsyncNoSign(url, body, callback, "application/json");
    }

    public static void postDataAsyncNoSign(String url, String body, ResultCallback callback, String contentType) {
        // The body is sent exactly as given, with the content type parsed from the caller's
        // string.
        RequestBody requestBody = RequestBody.create(body, MediaType.parse(contentType));
        enqueue(new Request.Builder().url(url).post(requestBody).build(), callback);
    }

    public static void getDataAsync(String url, ResultCallback callback) {
        getDataAsyncNoSign(url, callback);
    }

    /** Get with params added to the query. */
    public static void getDataAsync(String url, Map params, ResultCallback callback) {
        // HttpUrl.get throws on a malformed url in the caller's thread, before anything is queued.
        // Each entry is appended to any query already in url; {num=1} on ".../a?x=2" gives
        // ".../a?x=2&num=1".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Object key : params.keySet()) {
            builder.addQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    public static void getDataAsyncNoSign(String url, ResultCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    private static void enqueue(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, so the error for a failed status
                    // can quote it.
                    final String body = response.body().string();
                    // A 404 with body "not found" reaches onError as an IOException with the
                    // message "HTTP 404: not found".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + body);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(request, e, callback);
                } finally {
                    // Runs on every path, whether the body was delivered or an error was raised.
                    response.close();
                }
            }
        });
    }

    /**
     * Errors are posted to the main thread like successes, so both callback methods run where the
     * UI may be touched.
     */
    private static void deliverError(final Request request, final Exception e, final ResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
