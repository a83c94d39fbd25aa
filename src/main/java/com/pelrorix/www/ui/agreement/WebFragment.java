package com.pelrorix.www.ui.agreement;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseWebViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentAndroidwewhitebtoolbarBinding;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页：打开 bundle 里的 "url"，标题为 "title"
 */
public class WebFragment extends BaseWebViewBindingToolbarFragment<FragmentAndroidwewhitebtoolbarBinding> {
    private String url = "";
    private String title = "";

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            title = getArguments().getString("title", "");
        }
    }

    @Override
    protected void bindView() {
        mViewBind.web.setVisibility(View.GONE);
    }

    @Override
    protected ViewGroup setWebViewContainer() {
        return mViewBind.fl;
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
        setToolbarTitle(title);
        setWebSettings();
        mWebSettings.setJavaScriptEnabled(true);
        loadUrl(url);
    }

    @Override
    public void progressChanged(WebView webView, int newProgress) {
        mViewBind.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        mViewBind.progressBar.setProgress(newProgress);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
