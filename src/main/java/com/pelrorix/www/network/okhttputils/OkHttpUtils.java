package com.pelrorix.www.network.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.pelrorix.www.network.okhttputils.builder.GetBuilder;
import com.pelrorix.www.network.okhttputils.builder.OtherRequestBuilder;
import com.pelrorix.www.network.okhttputils.builder.PostFormBuilder;
import com.pelrorix.www.network.okhttputils.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point of the request builders. Holds the OkHttpClient set by initClient and hands the
 * callbacks over to the main thread.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        instance = new OkHttpUtils(okHttpClient == null ? new OkHttpClient() : okHttpClient);
        return instance;
    }

    public static OkHttpUtils getInstance() {
        return instance == null ? initClient(null) : instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }

    /** Runs the callback code on the main thread. */
    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
