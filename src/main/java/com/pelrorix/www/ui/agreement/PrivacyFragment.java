/*
 * Presents the privacy policy web page in a fragment with a white toolbar and a back item that
 * closes it. bindView copies the WebView and ProgressBar out of the binding; onLazyInitView then
 * sets up the WebView and loads the page, which requires those fields to be set. The inner chrome
 * client reports load progress to the ProgressBar and removes it from layout once the load hits
 * 100.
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
 * desc   :隐私协议
 */

public class PrivacyFragment extends BaseViewBindingToolbarFragment<FragmentAndroidwewhitebtoolbarBinding> {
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
        setToolbarTitle("隐私政策");
        setOnToolbarLeftItemClickListener(view1 -> {
            closeFragment();
        });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Grey shows behind the page while its content has not yet drawn.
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
        // Pinch zoom stays available through built-in zoom, but no zoom buttons appear on screen.
        web.getSettings().setDisplayZoomControls(false);
        // 自适应屏幕大小
        web.getSettings().setLoadWithOverviewMode(true);
        // No cached copy is used, so each time the fragment loads it requests the policy page from
        // the network.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 去除横向滚动条
        web.setHorizontalScrollBarEnabled(false);
        // 去除纵向滚动条
        web.setVerticalScrollBarEnabled(false);
        // Attached ahead of loadUrl so progress from the start of the load updates the bar.
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl("https://www.company.example/privacyPolicy%20copy.html");
    }


    /**
     * 进度
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (null != mProgressBar){
                // At 100 the bar is set to GONE, freeing its space; below 100 it is made visible
                // again, which also covers navigations after the first load.
                if (100 == progress) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    // Secondary progress is the primary value plus 20, e.g. 30 gives 50;
                    // ProgressBar caps results above its maximum, such as 105 at 85.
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
