package com.pelrorix.www.network.okhttputils.builder;

import com.pelrorix.www.network.okhttputils.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

/** Common part of the builders: url, tag (used to cancel) and headers. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, Object> headers;

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, Object> headers) {
        this.headers = headers;
        return self();
    }

    public abstract RequestCall build();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                if (e.getValue() != null) {
                    builder.header(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return builder;
    }

    protected RequestCall call(Request request) {
        return new RequestCall(request, tag);
    }
}
