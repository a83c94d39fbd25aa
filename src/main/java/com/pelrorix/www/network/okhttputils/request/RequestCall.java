package com.pelrorix.www.network.okhttputils.request;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelrorix.www.network.okhttputils.OkHttpUtils;
import com.pelrorix.www.network.okhttputils.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request: optional timeouts, then execute(callback) sends it asynchronously and calls the
 * callback on the main thread. A request tagged with a LifecycleOwner is cancelled when it is
 * destroyed; the callback then gets onError with call.isCanceled() true.
 */
public class RequestCall {
    private final Request request;
    private final Object tag;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request, Object tag) {
        this.request = request;
        this.tag = tag;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        final Call call = client.newCall(request);
        final int id = 0;
        final DefaultLifecycleObserver canceler = tag instanceof LifecycleOwner && Looper.myLooper() == Looper.getMainLooper()
                ? new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        call.cancel();
                    }
                } : null;
        if (canceler != null) ((LifecycleOwner) tag).getLifecycle().addObserver(canceler);
        OkHttpUtils.runOnMain(() -> callback.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                finish(callback, c, e, null, id, canceler);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try {
                    if (c.isCanceled()) throw new IOException("Canceled");
                    if (!response.isSuccessful()) throw new IOException("request failed, response's code is : " + response.code());
                    finish(callback, c, null, callback.parseNetworkResponse(response, id), id, canceler);
                } catch (Exception e) {
                    finish(callback, c, e, null, id, canceler);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void finish(Callback<T> callback, Call call, Exception e, T result, int id, DefaultLifecycleObserver canceler) {
        OkHttpUtils.runOnMain(() -> {
            if (canceler != null) ((LifecycleOwner) tag).getLifecycle().removeObserver(canceler);
            if (e != null) callback.onError(call, e, id);
            else callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }
}
