/*
 * Shows the consultant service agreement as a web page inside a fragment whose white toolbar has a
 * back item that closes it. bindView takes the WebView and ProgressBar from the view binding,
 * initView sets up the toolbar, and onLazyInitView configures and loads the page, so it relies on
 * bindView having filled both fields first. An inner chrome client feeds load progress into the
 * shared ProgressBar and hides the bar once loading completes.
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
 * desc   :咨询师服务协议
 */

public class ConsultantAgreementFragment extends BaseViewBindingToolbarFragment<FragmentAndroidwewhitebtoolbarBinding> {
    private WebView web;
    private ProgressBar mProgressBar;
    @Override
    protected void bindView() {
        web = mViewBind.web;
        mProgressBar = mViewBind.progressBar;
    }

    @Override
    public void initImmersionBar() {
        // Status bar icons are drawn dark and the navigation bar white, to sit on the light page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initWhiteToolbar(mActivity,view);
        setToolbarTitle("《咨询师服务协议》");
        setOnToolbarLeftItemClickListener(view1 -> {
            closeFragment();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The grey background shows behind the WebView until the page content draws over it.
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
        // Built-in zoom stays on so pinch zoom works, while this hides the on-screen zoom buttons.
        web.getSettings().setDisplayZoomControls(false);
        // 自适应屏幕大小
        web.getSettings().setLoadWithOverviewMode(true);
        // 去除横向滚动条
        web.setHorizontalScrollBarEnabled(false);
        // 去除纵向滚动条
        web.setVerticalScrollBarEnabled(false);
        // 不使用缓存
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Installed before loadUrl so the first progress callbacks of this load already reach the
        // bar.
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl("https://www.company.example/consultant.html");
    }

    /**
     * 进度
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (null != mProgressBar){
                // Only exactly 100 counts as finished and hides the bar; any lower value shows it
                // again, so a later navigation inside the page brings it back.
                if (100 == progress) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    // Secondary progress runs 20 ahead as a buffering hint, e.g. 60 gives 80; at
                    // 90 the requested 110 is capped by ProgressBar at its maximum.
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
