package com.pelrorix.www.network.okhttputils.builder;

import com.pelrorix.www.network.okhttputils.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

/** GET; params go into the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private Map<String, Object> params;

    public GetBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            url = builder.build().toString();
        }
        return call(request().get().build());
    }
}
