package com.pelrorix.www.network.okhttputils.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and its answer (text bodies only) under the given tag. */
public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        MediaType type = response.body() == null ? null : response.body().contentType();
        boolean text = type != null && ("text".equals(type.type()) || type.subtype().contains("json"));
        Log.d(tag, response.code() + " " + request.url() + (text ? " " + response.peekBody(1 << 20).string() : ""));
        return response;
    }
}
