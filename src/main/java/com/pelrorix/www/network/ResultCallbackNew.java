package com.pelrorix.www.network;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Result of an HttpManager request. T is the bean the whole body is parsed into (HttpManager reads
 * it from the implementing class's generic interface), so this must stay an interface.
 * onSucceed gets the bean of a "200" answer; onResponseError gets another code; onError a failed
 * network call.
 */
public interface ResultCallbackNew<T> {
    default void onBefore(Request request, int id) {
    }

    default void onAfter(int id) {
    }

    default void inProgress(float progress, long total, int id) {
    }

    void onError(Call call, Exception e, int id);

    void onSucceed(T response, int id);

    void onResponseError(String code, int id);

    /** The parsed body of a non-"200" answer, after onResponseError(code, id). */
    default void onResponseError(Object response, int id) {
    }
}
