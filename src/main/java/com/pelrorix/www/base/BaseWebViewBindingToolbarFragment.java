/*
 * Base fragment that pairs a title toolbar with a Tencent SDK WebView. A subclass supplies a
 * container through setWebViewContainer and calls setWebSettings. That method creates the WebView
 * if needed, attaches it, configures it and routes page progress to the overridable
 * progressChanged hook; loadUrl then loads pages into it. The lifecycle callbacks forward resume
 * and pause to the WebView and pass it to WebViewUtils on destroy. The toolbar part stores the
 * view found by R.id.toolbar in an init...Toolbar call, uses it for status-bar padding in
 * onViewCreated, and makes every setter a no-op while it is null.
 */
package com.pelrorix.www.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.util.WebViewUtils;
import com.pelrorix.www.widget.CustomToolBar;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

//带标题可自动沉浸式
public abstract class BaseWebViewBindingToolbarFragment<BIND extends ViewBinding> extends BaseViewBindingFragment<BIND>  {

    /**
     * Created lazily in setWebSettings and null until then, which is why loadUrl, onResume and
     * onPause check it.
     */
    public WebView mWebView;
    /**
     * Assigned only when setWebViewContainer returns a container and null otherwise, so subclasses
     * must check it before use.
     */
    protected WebSettings mWebSettings;
    private CustomToolBar mToolBar;

    public WebView getWebView() {
        return mWebView;
    }

    //设置webview的属性
    public void setWebSettings() {
        // Reuses a WebView that already exists, for example one assigned by a subclass before this
        // call.
        if (mWebView == null) {
            mWebView = new WebView(mActivity);
        }
        // Without a container, the WebView is created but never attached or configured, and
        // mWebSettings stays null.
        if (setWebViewContainer() == null) {
            return;
        }
        // setWebViewContainer is called a second time here, so it must return the same group both
        // times. A second call to this method would add a WebView that already has a parent, which
        // ViewGroup.addView rejects.
        setWebViewContainer().addView(mWebView);
        mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setAppCacheEnabled(true);//设置缓存是否可用
        // LOAD_NO_CACHE makes page loads go to the network rather than to the cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setBlockNetworkImage(false);        //无网络图像可见
        mWebSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        // Together these stop pages loaded from file URLs from reading other files or other
        // origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            // Returning false in both overloads lets the WebView load every navigation itself
            // instead of handing it elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Every progress update goes to progressChanged, which does nothing in this class;
                // subclasses override it to show loading state.
                progressChanged(webView,i);
            }
        });
    }

    //需要子类实现的方法
    protected abstract ViewGroup setWebViewContainer();

    /**
     * Ignored if setWebSettings has not created the WebView yet.
     */
    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Forwards the fragment's resume to the WebView so that it restarts work paused in
            // onPause.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, and mWebView can still be null here if setWebSettings was
        // never called.
        WebViewUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As in the plain toolbar fragment, padding applies only if an init...Toolbar call stored
        // a toolbar before this point.
        if (immersionBarEnabled()) {
            initStatusBar();
        }
    }

    /**
     * 初始化沉浸式
     */
    public void initStatusBar() {
        if (mToolBar!=null){
            //解决状态栏和布局重叠问题
            ImmersionBar.setTitleBar(mActivity, mToolBar);
        }
    }

    /**
     * 初始化标题栏（状态栏背景图，白色箭头和标题）
     */
    protected CustomToolBar initToolbar(Activity activity, View rootView) {
        // A layout without R.id.toolbar leaves mToolBar null and turns every toolbar setter into a
        // no-op.
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackground(ContextCompat.getDrawable(activity, R.drawable.tpv_statusbar_background));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.return_white));
            setOnToolbarLeftItemClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }
        return mToolBar;
    }

    /**
     * 初始化标题栏（默认白色背景，黑色箭头和标题）
     */
    protected CustomToolBar initWhiteToolbar(Activity activity, View rootView) {
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_normal1));
            // Uses return_black as the back icon for the light background.
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.return_black));
            setOnToolbarLeftItemClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }
        return mToolBar;
    }

    /**
     * Ignored until a toolbar is stored; call it after one of the init...Toolbar methods to
     * replace the goBack listener.
     */
    public void setOnToolbarLeftItemClickListener(View.OnClickListener listener) {
        if (mToolBar != null) {
            mToolBar.setLeftItemOnClickListener(listener);
        }
    }

    public CustomToolBar getToolbar() {
        return mToolBar;
    }

    protected void setToolbarTitle(int title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    public void setToolbarTitle(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setToolbarRightTex(int rightTex) {
        if (mToolBar != null) {
            mToolBar.setRightText(rightTex);
        }
    }
    protected void setToolbarRightTex(String rightTex) {
        if (mToolBar != null) {
            mToolBar.setRightText(rightTex);
        }
    }

    protected void setToolbarRightButton1Icon(int rightButton1Icon) {
        if (mToolBar != null) {
            mToolBar.setRightButton1Icon(rightButton1Icon);
        }
    }

    /**
     * 进度
     * @param webView WebView
     * @param newProgress 进度
     */
    public void progressChanged(WebView webView, int newProgress) {

    }

}
