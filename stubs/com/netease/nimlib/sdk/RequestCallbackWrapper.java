package com.netease.nimlib.sdk;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) { onResult(200, param, null); }

    @Override
    public void onFailed(int code) { onResult(code, null, null); }

    @Override
    public void onException(Throwable exception) { onResult(1000, null, exception); }
}
