/*
 * Full-screen web page activity that is started with a URL extra. start packs the URL into the
 * intent, and initParams reads it back. bindView takes the progress bar, container and back button
 * from the binding. onCreate then builds the WebView into the container, enables JavaScript with a
 * bridge object named android, and loads the URL. Page progress drives the progress bar, and the
 * back button finishes the activity.
 */
package com.pelrorix.www.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.databinding.ActivityWebviewToolbarBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseViewBindingWebActivity<ActivityWebviewToolbarBinding> implements View.OnClickListener {
    private ProgressBar mProgressBar;
    private FrameLayout mFl;
    private ImageView im_back;
    /**
     * Overwritten in initParams; getStringExtra returns null when the extra is absent, so this can
     * become null.
     */
    private String url = "";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        // The key "url" must match the one read in initParams.
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
    }

    @Override
    protected void bindView() {
        this.mProgressBar = mViewBind.progressBar;
        this.mFl = mViewBind.fl;
        this.im_back = mViewBind.imBack;
        //注册点击事件
        this.im_back.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound mFl; otherwise setWebSettings
        // returns without assigning mWebSettings, which intView dereferences.
        intView();
    }

    @Override
    protected void initImmersionBar() {
        // Gives dark status-bar icons and hides the navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected ViewGroup setWebViewContainer() {
        return mFl;
    }

    private void intView() {
        setWebSettings();
        // Must follow setWebSettings, because that call assigns both mWebSettings and mWebView.
        mWebSettings.setJavaScriptEnabled(true);
        //添加JS交互接口
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(url);
    }


    @Override
    public void progressChanged(WebView webView, int progress) {
        super.progressChanged(webView, progress);
        if (mProgressBar != null) {
            // For example, progress 60 shows the bar with primary 60 and secondary 80, while
            // progress 100 hides it. ProgressBar clamps secondary values above its max, such as
            // 115 from 95.
            if (100 == progress) {
                mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                mProgressBar.setProgress(progress);//设置进度值
                mProgressBar.setSecondaryProgress(progress + 20);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that the throttle reports as too rapid for this view id are dropped.
        if (ClickThrottle.isRapidClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            default:
                break;
        }
    }
}
