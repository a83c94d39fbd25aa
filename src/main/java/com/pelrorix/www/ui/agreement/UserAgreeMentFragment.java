/*
 * Loads the user agreement web page into a fragment whose white toolbar's back item closes it.
 * bindView stores the binding's WebView and ProgressBar; onLazyInitView depends on them to
 * configure the WebView and start the load. A chrome client declared inside the fragment turns
 * load progress into ProgressBar updates and hides the bar on completion.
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
 * desc   :用户协议
 */

public class UserAgreeMentFragment extends BaseViewBindingToolbarFragment<FragmentAndroidwewhitebtoolbarBinding> {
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
        initWhiteToolbar(mActivity, view);
        setToolbarTitle("用户协议");
        setOnToolbarLeftItemClickListener(view1 -> {
            closeFragment();
        });

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Applied before loading so the view shows grey rather than another color until the page
        // paints.
        web.setBackgroundColor(getResources().getColor(R.color.color_F0F2F5));
        // 支持JavaScript
        web.getSettings().setJavaScriptEnabled(true);
        // 开启插件的支持
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 允许JS自动打开窗口
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 隐藏放大、缩小按钮
        web.getSettings().setBuiltInZoomControls(true);
        // Keeps pinch zoom from setBuiltInZoomControls while suppressing the on-screen zoom
        // buttons.
        web.getSettings().setDisplayZoomControls(false);
        // 自适应屏幕大小
        web.getSettings().setLoadWithOverviewMode(true);
        // 去除横向滚动条
        web.setHorizontalScrollBarEnabled(false);
        // 去除纵向滚动条
        web.setVerticalScrollBarEnabled(false);
        // With LOAD_NO_CACHE the agreement is fetched from the network each time rather than
        // served from a stored copy.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Set before loadUrl so this load's progress is reported to the bar.
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl("https://www.company.example/agreement%20copy.html");
    }


    /**
     * 进度
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (null != mProgressBar) {
                // Only 100 hides the bar; all lower values make it visible, so it reappears if the
                // page navigates again.
                if (100 == progress) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    // Shows a secondary bar 20 beyond the real progress, e.g. 70 gives 90; 100 or
                    // more is capped by ProgressBar at its maximum.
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
