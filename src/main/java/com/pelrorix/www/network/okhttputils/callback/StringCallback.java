package com.pelrorix.www.network.okhttputils.callback;

import okhttp3.Response;

/** Hands over the response body as a String. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
