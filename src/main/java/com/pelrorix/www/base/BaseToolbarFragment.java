/*
 * Adds a shared toolbar to fragments: initToolbar or initWhiteToolbar finds the view with id
 * toolbar in the layout, styles it, and makes its left button call goBack. Every other method
 * forwards to that toolbar and does nothing while none has been found. onViewCreated fits the
 * toolbar under the status bar through ImmersionBar, but only if one of the init methods has
 * already set mToolBar by then.
 */
package com.pelrorix.www.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.widget.CustomToolBar;

public abstract class BaseToolbarFragment extends BaseFragment {
    /**
     * Stays null until an init method runs, and remains null when the layout has no view with id
     * toolbar.
     */
    private CustomToolBar mToolBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initStatusBar runs only here, so a toolbar found after this point is not fitted unless
        // the subclass calls initStatusBar again.
        if (immersionBarEnabled()) {
            initStatusBar();
        }
    }


    /**
     * 初始化沉浸式状态栏
     */
    public void initStatusBar() {
        if (mToolBar != null) {
            // ImmersionBar.setTitleBar adjusts the toolbar for the status bar height so its
            // content is not drawn under the status bar.
            ImmersionBar.setTitleBar(mActivity, mToolBar);
        }
    }

    /**
     * 初始化toolbar
     *
     * @param activity
     * @param view
     */
    protected CustomToolBar initToolbar(Activity activity, View view) {
        // Styles the toolbar with the status-bar background drawable, white text and a white back
        // icon.
        mToolBar = view.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackground(ContextCompat.getDrawable(activity, R.drawable.tpv_statusbar_background));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.return_white));
            // Installs goBack as the default back action; a subclass can replace it by calling
            // setOnToolbarLeftItemClickListener after this method.
            setOnToolbarLeftItemClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        // Returns null when the layout has no toolbar, so callers must check before using the
        // result.
        return mToolBar;
    }

    /**
     * 初始化白色toolbar
     *
     * @param activity
     * @param view
     */
    protected CustomToolBar initWhiteToolbar(Activity activity, View view) {
        // Same as initToolbar but with a white background, dark text and a black back icon;
        // whichever init method runs last decides the toolbar and its style.
        mToolBar = view.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_normal1));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.return_black));
            setOnToolbarLeftItemClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        return mToolBar;
    }

    /**
     * 获取toolbar
     *
     * @return
     */
    public CustomToolBar getToolbar() {
        return mToolBar;
    }

    /**
     * 设置toolbar标题
     *
     * @param stringResId
     */
    protected void setToolbarTitle(int stringResId) {
        // Like every setter below, this does nothing until an init method has found the toolbar.
        if (mToolBar != null) {
            mToolBar.setTitle(stringResId);
        }
    }

    public void setToolbarTitle(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }


    /** 设置右边文字
     * @param rightTex
     */
    protected void setToolbarRightTex(@StringRes int rightTex) {
        if (mToolBar != null) {
            mToolBar.setRightText(rightTex);
        }
    }

    protected void setToolbarRightTex(String rightTex) {
        if (mToolBar != null) {
            mToolBar.setRightText(rightTex);
        }
    }


    /**
     * 设置左边按钮点击事件
     *
     * @param onClickListener
     */
    public void setOnToolbarLeftItemClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier left-button listener, including the goBack default set by the init
        // methods.
        if (mToolBar != null) {
            mToolBar.setLeftItemOnClickListener(onClickListener);
        }
    }



    /**
     * 设置右边按钮1的icon
     *
     * @param resId
     */
    protected void setToolbarRightButton1Icon(@DrawableRes int resId) {
        if (mToolBar != null) {
            mToolBar.setRightButton1Icon(resId);
        }
    }

    /**
     * 隐藏右边按钮2的icon
     *
     */
    protected void hideRightButtonIcon2() {
        if (mToolBar != null) {
            mToolBar.hideRightButtonIcon2();
        }
    }

    /**
     * 隐藏右边按钮1的icon
     *
     */
    protected void hideRightButtonIcon1() {
        if (mToolBar != null) {
            mToolBar.hideRightButtonIcon1();
        }
    }


    /**
     * 设置右边按钮2的icon
     *
     * @param resId
     */
    protected void setToolbarRightButton2Icon(@DrawableRes int resId) {
        if (mToolBar != null) {
            mToolBar.setRightButton2Icon(resId);
        }
    }


}
