package com.pelrorix.www.network.okhttputils.builder;

import com.pelrorix.www.network.okhttputils.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** PUT or DELETE with a text body. */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    public OtherRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return call(request().method(method, RequestBody.create(mediaType, content == null ? "" : content)).build());
    }
}
