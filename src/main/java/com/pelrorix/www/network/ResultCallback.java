package com.pelrorix.www.network;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/** Result of HttpManager.downloadFile: progress, the saved file, or the network error. */
public abstract class ResultCallback {
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract void inProgress(float progress, long total, int id);

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onSucceed(File response, int id);

    public abstract void onSucceed(String response, int id);
}
