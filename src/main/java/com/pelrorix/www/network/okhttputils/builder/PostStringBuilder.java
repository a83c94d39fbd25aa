package com.pelrorix.www.network.okhttputils.builder;

import com.pelrorix.www.network.okhttputils.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** POST with a text body of the given media type. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return call(request().post(RequestBody.create(mediaType, content == null ? "" : content)).build());
    }
}
