/*
 * Wraps OkHttpUtils so that screens can send GET, POST (a map sent as JSON, or a ready JSON
 * string), PUT, DELETE, multipart upload and file download calls against one API base, with
 * results delivered through ResultCallbackNew or ResultCallback. Each JSON request method turns a
 * relative path into a full URL with baseUrl(). It can also lock the given views and show a
 * loading dialog while the call runs, then undoes both in onError or onResponse. Every text
 * response is logged in a framed block by printJson and then handed to requestResponse. That
 * method drops the result once the activity reports OnDestroy, turns codes 401 and 403 into a
 * logout to LoginMainActivity, and otherwise parses the body on an io thread and delivers it on
 * the main thread, split on code "200". Cancelled calls are only logged; other failures reach the
 * callback's onError and show a network toast.
 */
package com.pelrorix.www.network;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.interfaces.ResultInterfaces;
import com.pelrorix.www.network.okhttputils.OkHttpUtils;
import com.pelrorix.www.network.okhttputils.callback.FileCallBack;
import com.pelrorix.www.network.okhttputils.callback.StringCallback;
import com.pelrorix.www.network.result.AutoCancel;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.MLog;
import com.pelrorix.www.util.RxUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and no instance is created; the only mutable state is the public static
 * fields isLogin, protocolHttp and protocolHttps, which every caller shares.
 */
public class HttpManager {


    private static final String TAG = "HttpManager";
    /**
     * printJson uses this both to join the URL header onto the body and to split the result into
     * log lines, so lines break only at this exact sequence.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Read and cleared only by logOff; once false it stays false, since nothing here sets it back
     * to true.
     */
    public static boolean isLogin = true;

    /**
     * Together with protocolHttps, this is the prefix that marks a request URL as absolute; a URL
     * starting with neither gets baseUrl() put in front. The check is case-sensitive, so "HTTP:"
     * counts as a relative path.
     */
    public static String protocolHttp = "http:";

    public static String protocolHttps = "https:";

    /** Base URL of the API: the system property pelrorix.api.base, else the production server. */
    public static String baseUrl() {
        return System.getProperty("pelrorix.api.base", "https://www.server.example/api-prod");
    }


    /**
     * Codes are compared as strings.
     */
    public static final String REQUEST_DATA_SUCCEED = "200";
    /**
     * Declared beside the success code; requestResponse and checkBeanResultIsOK test only against
     * REQUEST_DATA_SUCCEED, so every code other than "200" is handled as a failure.
     */
    public static final String REQUEST_DATA_FAIL = "1";


    /**
     * Shared by every failure path; the text comes either from the tip_net_unusual string resource
     * or from the server's message field.
     */
    private static void toast(String string) {
        ToastUtil.toast(string);
    }


    /**
     * Overload that always shows the loading dialog with the caller's text; everything else is
     * passed through to the full GET method.
     */
    public static <T> void getRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, String showDialogText, final ResultCallbackNew<T> callback, View...clickView) {
        getRequest(head, activity, url, lifecycleOwner, params, true, showDialogText, callback,clickView);
    }

    /**
     * Shows the loading dialog with null text, leaving the label to whatever DialogUtils does with
     * null.
     */
    public static <T> void getRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback, View...clickView) {
        getRequest(head, activity, url, lifecycleOwner, params, true, null, callback,clickView);
    }

    /**
     * Same GET with the dialog turned off; the views in clickView are still locked and restored.
     */
    public static <T> void getRequestNoDialog(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback, View...clickView) {
        getRequest(head, activity, url, lifecycleOwner, params, false, null, callback,clickView);
    }

    /**
     * Get请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         请求参数
     */
    public static <T> void getRequest(Map<String, Object> head, final BaseActivity activity, String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, boolean showDialog, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
        // Kept because url is reassigned below; the absolute branch restores it, so url ends as
        // either the caller's URL or base plus path.
        final String originalUrl = url;
        // Each non-null view is made unclickable until onError or onResponse restores it, so a
        // second tap can't start the same request while this one runs; null entries are skipped.
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        // Params are logged only when CollectionHelp.isNullOrEmpty reports them present.
        if(!CollectionHelp.isNullOrEmpty(params)){
            MLog.d(TAG,"Get请求的参数----"+params.toString());
        }
        Dialog mLoadingDialog = null;
        // A dialog is created only when one is asked for and the activity's observer reports
        // "OnResume", "OnCreate" or "OnStart". In any other state, or with no observer,
        // mLoadingDialog stays null and the hide calls below are skipped.
        if (showDialog &&activity.getLifecycleObserver() != null) {
            switch (activity.getLifecycleObserver().getCurrentState()) {
                case "OnResume":
                case "OnCreate":
                case "OnStart":
                    mLoadingDialog = showLoadingView(activity, showDialogText);
                    break;
            }
        }
        // A URL beginning with http: or https: is used unchanged; anything else is treated as a
        // path under baseUrl().
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {
            url = originalUrl;
        } else {
            url = baseUrl() + url;
        }
        // Final copies so the anonymous callback can capture them; finalUrl is the resolved URL
        // that appears in every log line and is passed to requestResponse.
        final Dialog finalLoadingDialog = mLoadingDialog;
        final String finalUrl = url;
        // Params and headers go to the OkHttpUtils GET builder and lifecycleOwner becomes the
        // request tag; the StringCallback receives the body as text.
        OkHttpUtils.get().url(url).tag(lifecycleOwner).params(params).headers(head).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Forwarded so the caller can react before the request is sent, for
                        // example to set its own busy state.
                        callback.onBefore(request, id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The views are re-enabled first, before any callback or toast, so they
                        // are restored even if later steps throw.
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        // A cancelled call is only logged; the caller's onError is not called and
                        // no toast is shown.
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                        } else {
                            if (callback != null) {
                               callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                            // The generic network message is shown for every failure that was not
                            // a cancel, after the caller's onError has run.
                            toast(activity.getString(R.string.tip_net_unusual));
                        }
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        // The body is logged before any check, so even an empty body or one that
                        // leads to logout shows in the log. requestResponse then chooses between
                        // logout, success and error, and showToast true means a non-200 server
                        // message is toasted.
                        HttpManager.printJson(HttpManager.TAG, response, finalUrl);
                        requestResponse(response, id, activity, lifecycleOwner, finalUrl, true, callback);
                    }


                });
    }

    /**
     * POST overload with the dialog on and the caller's text.
     */
    public static <T> void postRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
        postRequest(head, activity, url, lifecycleOwner, params, true, showDialogText, callback,clickView);
    }

    /**
     * POST overload with the dialog on and null text.
     */
    public static <T> void postRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        postRequest(head, activity, url, lifecycleOwner, params, true, null, callback,clickView);
    }

    /**
     * Overload for a body that is already a JSON string; it forwards to postJsonRequest with the
     * dialog on and null text.
     */
    public static <T> void postJosonRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, String params, final ResultCallbackNew<T> callback,View...clickView) {
        postJsonRequest(head, activity, url, lifecycleOwner, params, true, null, callback,clickView);
    }
    /**
     * Post请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         提交的参数
     * @param showLoadingDialog
     * @param showLoadingText
     * @param callback       结果
     */
    public static <T> void postJsonRequest(Map<String, Object> head, final BaseActivity activity, String url, LifecycleOwner lifecycleOwner, String params, boolean showLoadingDialog, String showLoadingText, final ResultCallbackNew<T> callback,View...clickView)  {
        // Same setup as the GET method: locks the views, optionally shows the dialog, then
        // resolves the URL.
        final String originalUrl = url;
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        Dialog mLoadingDialog = null;
        // Same lifecycle gate as the GET method: outside "OnResume", "OnCreate" and "OnStart" no
        // dialog is made, and finalLoadingDialog stays null.
        if (showLoadingDialog &&activity.getLifecycleObserver() != null) {
            switch (activity.getLifecycleObserver().getCurrentState()) {
                case "OnResume":
                case "OnCreate":
                case "OnStart":
                    mLoadingDialog = showLoadingView(activity, showLoadingText);
                    break;
            }
        }
        final Dialog finalLoadingDialog = mLoadingDialog;
        // The raw JSON string is logged when StringHelper.isEmpty reports it non-empty.
        if(!StringHelper.isEmpty(params)){
            MLog.d(TAG,"Post请求的参数----"+params.toString());
        }
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {
            url = originalUrl;
        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;

        // The string is sent unchanged as the request body with a JSON content type; unlike
        // postRequest, nothing is serialized here, so the caller must pass valid JSON text.
        OkHttpUtils.postString().url(url).tag(lifecycleOwner).content(params).headers(head).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        // The dialog is closed only if one was actually created at the start,
                        // which depends on the lifecycle state at that time.
                        if (showLoadingDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        // Cancels are logged only; the caller gets no onError.
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                        } else {
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                            toast(activity.getString(R.string.tip_net_unusual));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showLoadingDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        HttpManager.printJson(HttpManager.TAG, response, finalUrl);
                        // Same ending as the other JSON requests: requestResponse with showToast
                        // true.
                        requestResponse(response, id, activity, lifecycleOwner, finalUrl, true, callback);
                    }

                });

    }


    /**
     * Map POST with no dialog; the map is still sent as a JSON body.
     */
    public static <T> void postRequestNoDialog(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        postRequest(head, activity, url, lifecycleOwner, params, false, null, callback,clickView);
    }

    /**
     * Post请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         提交的参数
     * @param showLoadingDialog
     * @param showLoadingText
     * @param callback       结果
     */
    public static <T> void postRequest(Map<String, Object> head, final BaseActivity activity, String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, boolean showLoadingDialog, String showLoadingText, final ResultCallbackNew<T> callback,View...clickView) {
        // Locking, dialog and URL handling match the other JSON request methods, so a change to
        // one usually belongs in all of them.
        final String originalUrl = url;
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        Dialog mLoadingDialog = null;
        if (showLoadingDialog &&activity.getLifecycleObserver() != null) {
            switch (activity.getLifecycleObserver().getCurrentState()) {
                case "OnResume":
                case "OnCreate":
                case "OnStart":
                    mLoadingDialog = showLoadingView(activity, showLoadingText);
                    break;
            }
        }
        final Dialog finalLoadingDialog = mLoadingDialog;
        // Logs the map only when CollectionHelp.isNullOrEmpty reports it non-empty.
        if(!CollectionHelp.isNullOrEmpty(params)){
            MLog.d(TAG,"Post请求的参数----"+params.toString());
        }
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {
            url = originalUrl;
        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;

        // fastjson turns the map into a JSON string that is posted as the body, so despite the Map
        // parameter this is not a form post; a map holding name=tom is sent as {"name":"tom"}.
        OkHttpUtils.postString().url(url).tag(lifecycleOwner).content(JSON.toJSONString(params)).headers(head).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        // Closing the dialog is tied to showLoadingDialog and to a dialog having
                        // been created, so a call made while the screen was not resumed, created
                        // or started has nothing to close.
                        if (showLoadingDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                        } else {
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                            toast(activity.getString(R.string.tip_net_unusual));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showLoadingDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        HttpManager.printJson(HttpManager.TAG, response, finalUrl);
                        // The parsed result reaches the caller through requestResponse, with
                        // showToast true.
                        requestResponse(response, id, activity, lifecycleOwner, finalUrl, true, callback);
                    }

                });

    }


    /**
     * Multipart POST: every entry of compressFile is sent under the field name "file", and params
     * go along as form fields. Unlike the JSON methods it shows no dialog and locks no views. It
     * also forwards onAfter and inProgress, so the caller can track upload progress.
     */
    public static <T> void postRequestPhotoAdd(int type, Map<String, Object> head, final BaseActivity context, Map<String, Object> params, String url, LifecycleOwner lifecycleOwner, Map<String, File> compressFile, final ResultCallbackNew<T> callback) {
        // The empty branch keeps an absolute URL as given; only relative paths get baseUrl()
        // prepended.
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {

        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;
        // The files map goes to OkHttpUtils.files together with the field name; the lifecycleOwner
        // tag matches the other request methods.
        OkHttpUtils.post().tag(lifecycleOwner).files("file",compressFile)
                .url(url)
                .params(params)
                .headers(head)
                .build()
                .connTimeOut(20000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // A cancelled upload is only logged, as in the JSON methods.
                                 if (call.isCanceled()) {
                                     MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                                 } else {
                                     // Here the toast comes before callback.onError, the reverse
                                     // order from the JSON request methods.
                                     toast(context.getString(R.string.tip_net_unusual));
                                     if (callback != null) {
                                         callback.onError(call, e, id);
                                     }
                                     MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                                 }
                             }
                             @Override
                             public void onBefore(Request request, int id) {
                                 // The caller's callback hears each event before the base
                                 // StringCallback runs its own handling.
                                 callback.onBefore(request, id);
                                 super.onBefore(request, id);
                             }

                             @Override
                             public void onAfter(int id) {
                                 callback.onAfter(id);
                                 super.onAfter(id);
                             }

                             @Override
                             public void inProgress(float progress, long total, int id) {
                                 // Progress values are passed straight through from OkHttpUtils,
                                 // so their range and meaning are whatever that library reports.
                                 callback.inProgress(progress, total, id);
                                 super.inProgress(progress, total, id);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 // Uploads finish the same way as JSON requests, through printJson
                                 // and then requestResponse.
                                 printJson(TAG, response, finalUrl);
                                 requestResponse(response, id, context, lifecycleOwner, finalUrl, true, callback);
                             }
                         }
                );
    }
    
    

/**
 * Put请求
 *
 * @param lifecycleOwner
 * @param url            请求路径
 * @param params         请求参数
 */
public static <T> void putRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
    // PUT overload with the dialog on and the caller's text.
    putRequest(head, activity, url, lifecycleOwner, params, true, showDialogText, callback,clickView);
}

    /**
     * Put请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         请求参数
     */
    public static <T> void putRequest(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        // PUT overload with the dialog on and null text.
        putRequest(head, activity, url, lifecycleOwner, params, true, null, callback,clickView);
    }

    /**Put请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         请求参数
     */
    public static <T> void putRequestNoDialog(Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        // PUT overload with the dialog off; views are still locked.
        putRequest(head, activity, url, lifecycleOwner, params, false, null, callback,clickView);
    }

    /**
     * Put请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         请求参数
     */
    public static <T> void putRequest(Map<String, Object> head, final BaseActivity activity, String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, boolean showDialog, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
        // Locking, dialog gate and URL resolution match the GET method.
        final String originalUrl = url;
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        // Logs the map only when CollectionHelp.isNullOrEmpty reports it non-empty.
        if(!CollectionHelp.isNullOrEmpty(params)){
            MLog.d(TAG,"Put请求的参数----"+params.toString());
        }
        Dialog mLoadingDialog = null;
        if (showDialog &&activity.getLifecycleObserver() != null) {
            switch (activity.getLifecycleObserver().getCurrentState()) {
                case "OnResume":
                case "OnCreate":
                case "OnStart":
                    mLoadingDialog = showLoadingView(activity, showDialogText);
                    break;
            }
        }
        // http: or https: URLs are kept; other paths are appended to baseUrl().
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {
            url = originalUrl;
        } else {
            url = baseUrl() + url;
        }
        final Dialog finalLoadingDialog = mLoadingDialog;
        final String finalUrl = url;
        // The map is serialized with fastjson and sent through requestBody as a JSON body, not as
        // query or form data.
        OkHttpUtils.put().url(url).tag(lifecycleOwner).headers(head)
                .requestBody(JSON.toJSONString(params)).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onBefore(request, id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        // Cancelled PUT calls stay silent apart from the log line.
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                        } else {
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                            toast(activity.getString(R.string.tip_net_unusual));
                        }
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        HttpManager.printJson(HttpManager.TAG, response, finalUrl);
                        // Handled by requestResponse with showToast true.
                        requestResponse(response, id, activity, lifecycleOwner, finalUrl, true, callback);
                    }


                });
    }


    /**
     * DELETE overload with the dialog on and the caller's text; type is passed through to the full
     * method.
     */
    public static <T> void deleteRequest(int type, Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
        deleteRequest(type, head, activity, url, lifecycleOwner, params, true, showDialogText, callback,clickView);
    }

    /**
     * DELETE overload with the dialog on and null text.
     */
    public static <T> void deleteRequest(int type, Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        deleteRequest(type, head, activity, url, lifecycleOwner, params, true, null, callback,clickView);
    }

    /**
     * DELETE overload with the dialog off; views are still locked.
     */
    public static <T> void deleteRequestNoDialog(final int type, Map<String, Object> head, final BaseActivity activity, final String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, final ResultCallbackNew<T> callback,View...clickView) {
        deleteRequest(type, head, activity, url, lifecycleOwner, params, false, null, callback,clickView);
    }

    /**
     * Delete请求
     *
     * @param lifecycleOwner
     * @param url            请求路径
     * @param params         请求参数
     */
    public static <T> void deleteRequest(int type, Map<String, Object> head, final BaseActivity activity, String url, LifecycleOwner lifecycleOwner, Map<String, Object> params, boolean showDialog, String showDialogText, final ResultCallbackNew<T> callback,View...clickView) {
        // Same setup as the PUT method.
        final String originalUrl = url;
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        // Logs the map only when CollectionHelp.isNullOrEmpty reports it non-empty.
        if(!CollectionHelp.isNullOrEmpty(params)){
            MLog.d(TAG,"Delete请求的参数----"+params.toString());
        }
        Dialog mLoadingDialog = null;
        // The dialog is created only in the three listed lifecycle states.
        if (showDialog &&activity.getLifecycleObserver() != null) {
            switch (activity.getLifecycleObserver().getCurrentState()) {
                case "OnResume":
                case "OnCreate":
                case "OnStart":
                    mLoadingDialog = showLoadingView(activity, showDialogText);
                    break;
            }
        }
        // http: or https: URLs are used as given; anything else gets baseUrl() in front.
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {
            url = originalUrl;
        } else {
            url = baseUrl() + url;
        }


        final Dialog finalLoadingDialog = mLoadingDialog;
        final String finalUrl = url;
        // Like PUT, this DELETE carries a JSON body built by fastjson from params.
        OkHttpUtils.delete().url(url).tag(lifecycleOwner).headers(head)
                .requestBody(JSON.toJSONString(params)).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        // A cancel is logged and nothing else happens.
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                        } else {
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                            toast(activity.getString(R.string.tip_net_unusual));
                        }
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        if (showDialog && finalLoadingDialog != null) {
                            hideLoadingView(finalLoadingDialog);
                        }
                        HttpManager.printJson(HttpManager.TAG, response, finalUrl);
                        // Finishes through requestResponse with showToast true.
                        requestResponse(response, id, activity, lifecycleOwner, finalUrl, true, callback);
                    }


                });
    }
    
    

    /**
     * Logs one of two fixed border strings, the first when isTop is true and the second otherwise;
     * printJson calls it before and after each block, so one response reads as a single framed
     * entry in the log.
     */
    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            MLog.d(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            MLog.d(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    /**
     * Pretty-prints msg when it is a JSON object or array and logs it line by line, headed by
     * headString; every caller in this class passes the request URL as headString.
     */
    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            // The choice rests on the first character only. "{" tries JSONObject and "[" tries
            // JSONArray, while anything else, including leading whitespace or an empty body, is
            // logged raw. toString(4) indents each level by four spaces, so {"a":{"b":1}} becomes
            // five lines with "b" indented eight spaces.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        printLine(tag, true);
        // The header becomes the first line; a URL plus a two-line body yields three prefixed log
        // lines between the two borders.
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            MLog.d(tag, "║ " + line);
        }
        printLine(tag, false);
    }
    
    /**
     * 显示dialog
     *
     * @param activity
     */
    private static Dialog showLoadingView(BaseActivity activity,String showDialogText) {
        // Returns the dialog so the request method can later close this same instance;
        // showDialogText is passed to DialogUtils as is, null included.
        return DialogUtils.createLoadingDialog(activity,showDialogText);
    }
    
    /**
     * 隐藏dialog
     */
    private static void hideLoadingView(Dialog loadingDialog) {
        // Closes the exact dialog created for this request, so overlapping requests each close
        // only their own.
        DialogUtils.closeDialog(loadingDialog);
    }


    /**
     * Single-file multipart POST: the file is sent under field "file" with its own name as the
     * file name. compressFile must be non-null, because getName() is called while the request is
     * built.
     */
    public static <T> void upLoad(Map<String, Object> head, final BaseActivity context, Map<String, Object> params, String url, LifecycleOwner lifecycleOwner, File compressFile, final ResultCallbackNew<T> callback) {

        // Empty branch: an absolute URL is used unchanged.
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {

        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;
        OkHttpUtils.post().tag(lifecycleOwner).addFile("file", compressFile.getName(), compressFile)
                .url(url)
                .params(params)
                .headers(head)
                .build()
                .connTimeOut(20000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (call.isCanceled()) {
                                     MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                                 } else {
                                     // The toast comes before the caller's onError, as in the
                                     // other upload methods.
                                     toast(context.getString(R.string.tip_net_unusual));
                                     if (callback != null) {
                                         callback.onError(call, e, id);
                                     }
                                     MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                                 }

                             }

                             @Override
                             public void onBefore(Request request, int id) {
                                 // onBefore, onAfter and inProgress each reach the caller first,
                                 // then the base class.
                                 callback.onBefore(request, id);
                                 super.onBefore(request, id);
                             }

                             @Override
                             public void onAfter(int id) {
                                 callback.onAfter(id);
                                 super.onAfter(id);
                             }

                             @Override
                             public void inProgress(float progress, long total, int id) {
                                 callback.inProgress(progress, total, id);
                                 super.inProgress(progress, total, id);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 // The upload response goes through the same logging and code
                                 // handling as a JSON request.
                                 printJson(TAG, response, finalUrl);
                                 requestResponse(response, id, context, lifecycleOwner, finalUrl, true, callback);
                             }
                         }
                );
    }

    /**
     * Multi-file variant of upLoad: all entries of the map are sent under the field name "files",
     * where postRequestPhotoAdd and upLoadFamilyAlbum use "file".
     */
    public static <T> void upLoads(Map<String, Object> head, final BaseActivity context, Map<String, Object> params, String url, LifecycleOwner lifecycleOwner, Map<String, File> compressFile, final ResultCallbackNew<T> callback) {

        // Only relative paths get baseUrl() prepended.
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {

        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;
        OkHttpUtils.post().tag(lifecycleOwner).files("files",compressFile)
                .url(url)
                .params(params)
                .headers(head)
                .build()
                .connTimeOut(20000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .execute(new StringCallback() {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // Cancelled uploads are logged only.
                                 if (call.isCanceled()) {
                                     MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                                 } else {
                                     toast(context.getString(R.string.tip_net_unusual));
                                     if (callback != null) {
                                         callback.onError(call, e, id);
                                     }
                                     MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                                 }

                             }


                             @Override
                             public void onBefore(Request request, int id) {
                                 callback.onBefore(request, id);
                                 super.onBefore(request, id);
                             }

                             @Override
                             public void onAfter(int id) {
                                 callback.onAfter(id);
                                 super.onAfter(id);
                             }

                             @Override
                             public void inProgress(float progress, long total, int id) {
                                 callback.inProgress(progress, total, id);
                                 super.inProgress(progress, total, id);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 // Same ending as every other text request: printJson, then
                                 // requestResponse with showToast true.
                                 printJson(TAG, response, finalUrl);
                                 requestResponse(response, id, context, lifecycleOwner, finalUrl, true, callback);
                             }
                         }
                );
    }

    /**
     * Multipart POST of fileMap under field "file", with the same timeouts and callback forwarding
     * as upLoads; type is accepted in the signature.
     */
    public static <T> void upLoadFamilyAlbum(int type, Map<String, Object> head, final BaseActivity context, Map<String, Object> params, String url, LifecycleOwner lifecycleOwner, Map<String, File> fileMap, final ResultCallbackNew<T> callback) {

        // Absolute URLs are kept; paths are joined to baseUrl() with no added slash.
        if (url.startsWith(protocolHttp) || url.startsWith(protocolHttps)) {

        } else {
            url = baseUrl() + url;
        }
        final String finalUrl = url;
        OkHttpUtils.post().tag(lifecycleOwner).files("file", fileMap)
                .url(url)
                .params(params)
                .headers(head)
                .build()
                .connTimeOut(20000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (call.isCanceled()) {
                                     MLog.d(TAG, "url：" + finalUrl + "，---------》Canceled");
                                 } else {
                                     // Network toast first, then the caller's onError.
                                     toast(context.getString(R.string.tip_net_unusual));
                                     if (callback != null) {
                                         callback.onError(call, e, id);
                                     }
                                     MLog.e(TAG, "url：" + finalUrl + "，---------》sendError：，id：" + id, e);
                                 }

                             }

                             @Override
                             public void onBefore(Request request, int id) {
                                 callback.onBefore(request, id);
                                 super.onBefore(request, id);
                             }

                             @Override
                             public void onAfter(int id) {
                                 callback.onAfter(id);
                                 super.onAfter(id);
                             }

                             @Override
                             public void inProgress(float progress, long total, int id) {
                                 callback.inProgress(progress, total, id);
                                 super.inProgress(progress, total, id);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 // Logged and then passed to requestResponse, like the other
                                 // uploads.
                                 printJson(TAG, response, finalUrl);
                                 requestResponse(response, id, context, lifecycleOwner, finalUrl, true, callback);
                             }
                         }
                );

    }




    /**
     * 下载文件
     *
     * @param context
     * @param autoCancel
     * @param path
     * @param fileName
     * @param callback
     */
    public static void downloadFile(final Context context, String url, AutoCancel autoCancel, String path, String fileName, final ResultCallback callback) {
        // Passes an empty view array, so no views are locked.
        downloadFile(context, url, autoCancel, path, fileName, callback,new View[0]);
    }

    /**
     * GET that writes the body to a file through FileCallBack(path, fileName) and hands the
     * resulting File to callback.onSucceed. The body never goes through requestResponse, so no
     * code check, logout or OnDestroy check applies. The request is tagged with autoCancel rather
     * than a lifecycle owner.
     */
    public static void downloadFile(final Context context, String url, AutoCancel autoCancel, String path, String fileName, final ResultCallback callback,View...clickView) {
        if(clickView.length > 0){
            for(View view : clickView){
                if(view != null){
                    view.setClickable(false);
                }
            }
        }
        // The URL is used exactly as given; baseUrl() is not applied to downloads, so callers pass
        // a full address.
        OkHttpUtils.get().tag(autoCancel).url(url).build()
                .connTimeOut(20000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The views are restored on failure here and on success in onResponse;
                        // onAfter leaves them alone.
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        // A cancelled download is logged only; the caller gets no onError.
                        if (call.isCanceled()) {
                            MLog.d(TAG, "url：" + url + "，---------》Canceled");
                        } else {
                            toast(context.getString(R.string.tip_net_unusual));
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                            MLog.e(TAG, "url：" + url + "，---------》sendError：，id：" + id, e);
                        }

                    }


                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onBefore(request, id);
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        callback.onAfter(id);
                        super.onAfter(id);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.inProgress(progress, total, id);
                        // Each progress update is logged under the literal tag "TAG" rather than
                        // the class TAG, after the caller has seen it.
                        MLog.i("TAG", "下载的进度：" + progress);
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if(clickView.length > 0){
                            for(View view : clickView){
                                if(view != null){
                                    view.setClickable(true);
                                }
                            }
                        }
                        // The finished file's absolute path is logged before the caller receives
                        // it.
                        MLog.i("TAG", "下载完成文件的地址：" + response.getAbsolutePath());
                        if (callback != null) {
                            callback.onSucceed(response, id);
                        }
                    }
                });
    }



    /**
     * Shared ending of every text request: it decides whether the caller sees the result, whether
     * the session is ended, and which callback branch runs.
     */
    public static <T> void requestResponse(String response, int id, BaseActivity context, LifecycleOwner lifecycleOwner, String url, boolean showToast, ResultCallbackNew<T> callback) {
        // An empty body, as StringHelper.isEmpty judges it, shows the network toast and stops; the
        // callback gets neither onSucceed nor onResponseError.
        if (StringHelper.isEmpty(response)) {
            toast(context.getString(R.string.tip_net_unusual));
            return;
        }

        // Once the activity's observer reports "OnDestroy", the result is dropped with no callback
        // and no toast.
        if (context.getLifecycleObserver().getCurrentState().equals("OnDestroy")) {
            return;
        }
        BaseBean parsedBean;
        try {
            // fastjson maps only the envelope fields into BaseBean here; the typed payload is
            // parsed separately below for the callback.
            parsedBean = JSON.parseObject(response, BaseBean.class);
        } catch (RuntimeException e) {
            // A body that is not a JSON object has no code, so it is handled as a non-200 result.
            parsedBean = new BaseBean();
        }
        final BaseBean baseBean = parsedBean;
        // String.valueOf turns the code into text for the switch; a null code becomes "null" and
        // matches neither case.
        switch (String.valueOf(baseBean.getCode())) {
            case "401":
            case "403":
                // Codes 401 and 403 clear the stored login token, login status, userid, yxtoken
                // and usertype, then show the server message. The callback is not called for these
                // codes.
                context.getMMKVHelper().commitString("ApploginToken", "");
                context.getMMKVHelper().commitInt("ApploginStatus", 0);
                context.getMMKVHelper().commitString("userid", "");
                context.getMMKVHelper().commitString("yxtoken", "");
                context.getMMKVHelper().commitInt("usertype", 0);
                toast(baseBean.getMessage());

                // Opens the login screen first and then asks AppManager to finish the other
                // activities, so the login screen is left on the stack.
                LoginMainActivity.startAct(context);
                AppManager.getInstance().finishOtherActivity(LoginMainActivity.class);
                return;
        }

        // With no callback, only the checks above have any effect.
        if (callback != null) {
            //在io线程解析json，主线程回调结果
            Flowable.just(response)
                    .<Object>map(body -> {
                        // The target type comes from the callback object's class. If that class
                        // directly declares an interface with type argument UserBean, a body that
                        // passes JsonUtil.isJson is parsed into UserBean. The loop returns inside
                        // its first pass whenever the body is JSON, so only the first declared
                        // interface counts.
                        Type[] types = callback.getClass().getGenericInterfaces();
                        for (Type type : types) {
                            Type[] beanType = ((ParameterizedType) type).getActualTypeArguments();
                            if (JsonUtil.isJson(response)) {
                                return JSON.parseObject(response, beanType[0]);
                            }
                        }
                        // A body that JsonUtil.isJson rejects, or a class with no directly
                        // declared interfaces, is passed on as the raw string.
                        return body;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxUtils.bindLifecycle(lifecycleOwner))
                    .subscribe(o -> {
                        // The envelope code, parsed earlier, picks the branch: "200" sends the
                        // parsed object to onSucceed as T, and any other code sends it to
                        // onResponseError. Parsing runs on an io thread, this runs on the main
                        // thread, and RxUtils.bindLifecycle ties the subscription to
                        // lifecycleOwner.
                        if (REQUEST_DATA_SUCCEED.equals(baseBean.getCode())) {
                            callback.onSucceed((T) o, id);
                        } else {
                            callback.onResponseError(o, id);
                        }
                    });

            // This block runs at once on the calling thread, before the asynchronous result above
            // arrives. For a non-200 code the callback first gets the bare code through
            // onResponseError. The server message is then toasted when showToast is true, and
            // every call in this class passes true.
            if (!REQUEST_DATA_SUCCEED.equals(baseBean.getCode())) {
                callback.onResponseError(baseBean.getCode(), id);
                if (showToast) {
                    toast(baseBean.getMessage());
                }
            }
        }

    }

    /**
     * Clears isLogin the first time it runs and returns at once on any later call, so anything
     * placed after the guard happens at most once until isLogin is set true again.
     */
    private static void logOff(String errcode, Context context) {
        if (!isLogin) {
            return;
        }
        isLogin = false;
    }

    public static <T extends ResultInterfaces> boolean checkBeanResultIsOK(T bean) {
        // True only for a non-empty code that exactly equals "200": "200" passes, while "1", ""
        // and "0200" fail.
        return !StringHelper.isEmpty(bean.getCode()) && REQUEST_DATA_SUCCEED.equals(bean.getCode());
    }

}
