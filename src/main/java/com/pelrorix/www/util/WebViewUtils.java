package com.pelrorix.www.util;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebView;

public class WebViewUtils {
    /** Detaches and destroys a WebView when its screen goes, so it keeps no page or window alive. */
    public static void onDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
