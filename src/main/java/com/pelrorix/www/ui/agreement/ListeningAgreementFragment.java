/*
 * Displays the listener service agreement web page under a white toolbar whose back item closes
 * the fragment. The WebView and ProgressBar fields come from the view binding in bindView, and
 * onLazyInitView uses them to configure and load the page, so bindView must have run before it.
 * Progress reported by the inner chrome client drives the bar, which disappears when the page
 * reaches 100.
 */
package com.pelrorix.www.ui.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentAndroidwewhitebtoolbarBinding;

/**
 * desc   :倾听师服务协议
 */

public class ListeningAgreementFragment extends BaseViewBindingToolbarFragment<FragmentAndroidwewhitebtoolbarBinding> {
    private WebView web;
    private ProgressBar mProgressBar;
    @Override
    protected void bindView() {
        web = mViewBind.web;
        mProgressBar = mViewBind.progressBar;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initWhiteToolbar(mActivity,view);
        setToolbarTitle("《倾听师服务协议》");
        setOnToolbarLeftItemClickListener(view1 -> {
           closeFragment();
        });
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Setting the grey background first keeps the area from showing a different color before
        // the page paints.
        web.setBackgroundColor(getResources().getColor(R.color.color_F0F2F5));
        // 支持JavaScript
        web.getSettings().setJavaScriptEnabled(true);
        // 开启插件的支持
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 允许JS自动打开窗口
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 本地DOM存储
        web.getSettings().setDomStorageEnabled(true);
        // 隐藏放大、缩小按钮
        web.getSettings().setBuiltInZoomControls(true);
        // Turning off display controls while built-in zoom is on keeps pinch zoom but hides the
        // zoom buttons.
        web.getSettings().setDisplayZoomControls(false);
        // 自适应屏幕大小
        web.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each opening fetch the page from the network rather than from a
        // stored copy, so changes on the server show at once.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 去除横向滚动条
        web.setHorizontalScrollBarEnabled(false);
        // 去除纵向滚动条
        web.setVerticalScrollBarEnabled(false);
        // Must be set before loadUrl for progress of this first load to be reported.
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl("https://www.company.example/listen.html");
    }
    /**
     * 进度
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (null != mProgressBar){
                // A finished load hides the bar; every other value makes it visible and updates
                // it.
                if (100 == progress) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    // The secondary bar leads by 20, e.g. 40 shows 60; values past the maximum,
                    // such as 115 at 95, are capped by ProgressBar.
                    mProgressBar.setSecondaryProgress(progress + 20);
                }
            }
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
