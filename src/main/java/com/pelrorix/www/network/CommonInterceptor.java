/*
 * OkHttp interceptor that reads the stored token on every request, so a token saved after login
 * applies from the next call on.
 */
package com.pelrorix.www.network;

import android.text.TextUtils;

import com.pelrorix.www.util.MMKVHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the stored login token (MMKV "ApploginToken") as Authorization when the request has none. */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = MMKVHelper.getInstance().getString("ApploginToken", "");
        // An explicit header on the request wins, and an empty token leaves the request unchanged
        // rather than sending an empty header.
        if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
