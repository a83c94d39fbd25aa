/*
 * Adds an X5 WebView to a ViewBinding activity. The subclass calls setWebSettings once its views
 * exist. The base then keeps the WebView in step with the activity's resume, pause and destroy.
 */
package com.pelrorix.www.base;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * ViewBinding activity with an X5 WebView: setWebSettings puts the WebView into the container the
 * subclass names (setWebViewContainer) and passes page progress to progressChanged.
 */
public abstract class BaseViewBindingWebActivity<BIND extends ViewBinding> extends BaseViewBindingActivity<BIND> {
    protected WebView mWebView;
    protected WebSettings mWebSettings;

    /**
     * Called twice in each setWebSettings; returning null leaves the WebView created but neither
     * attached nor configured.
     */
    protected abstract ViewGroup setWebViewContainer();

    public void setWebSettings() {
        if (mWebView == null) {
            mWebView = new WebView(this);
        }
        // Returning here still leaves mWebView set, so the lifecycle methods below act on it.
        if (setWebViewContainer() == null) {
            return;
        }
        setWebViewContainer().addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebSettings = mWebView.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Pages loaded from file URLs may not read other files or other origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // Setting a plain client makes links load inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                progressChanged(webView, progress);
            }
        });
    }

    public void progressChanged(WebView webView, int progress) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detached first so the container no longer holds the view being destroyed.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            // Nulled so any later onResume or onPause skips it.
            mWebView = null;
        }
        super.onDestroy();
    }
}
