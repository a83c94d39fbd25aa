/*
 * Base fragment for view-binding screens that carry a CustomToolBar styled in one of several ways.
 * A subclass calls one of the init...Toolbar methods with its root view. That method looks up
 * R.id.toolbar, stores it in mToolBar, applies a background, text colour and back icon, and wires
 * the back button to goBack(). The stored toolbar is state shared by the whole class:
 * onViewCreated uses it for status-bar padding, and every setter routes to it and does nothing
 * while it is null.
 */
package com.pelrorix.www.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.widget.CustomToolBar;

//带标题栏的fragment
public abstract class BaseViewBindingToolbarFragment<BIND extends ViewBinding> extends BaseViewBindingFragment<BIND>  {

    /**
     * Set only by the init...Toolbar methods, and each call replaces it, so the last style applied
     * wins. It stays null when the layout has no R.id.toolbar view.
     */
    private CustomToolBar mToolBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so the padding applies only if a toolbar was
        // already stored by then; otherwise initStatusBar quietly does nothing.
        if (immersionBarEnabled()) {
            initStatusBar();
        }
    }

    /**
     * 初始化沉浸式
     */
    public void initStatusBar() {
        // Guards layouts without R.id.toolbar and the case where no init...Toolbar method has run
        // yet.
        if (mToolBar!=null){
            //解决状态栏和布局重叠问题
            ImmersionBar.setTitleBar(mActivity, mToolBar);
        }
    }

    /**
     * 初始化标题栏（状态栏背景图，白色箭头和标题）
     */
    protected CustomToolBar initToolbar(Activity activity, View rootView) {
        // The lookup uses the fixed id R.id.toolbar, so the layout must use that id; a missing
        // view leaves mToolBar null and makes every later setter a no-op.
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            // Only this variant sets a drawable background, and it resolves that drawable against
            // the activity argument; colours and icons are resolved against mActivity.
            mToolBar.setBackground(ContextCompat.getDrawable(activity, R.drawable.tpv_statusbar_background));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.return_white));
            // This goes through the guarded setter, which works here because mToolBar was just
            // assigned; a subclass can later replace this listener with
            // setOnToolbarLeftItemClickListener.
            setOnToolbarLeftItemClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }
        // Returns null when the layout has no toolbar, so callers must check before using it.
        return mToolBar;
    }

    /**
     * 初始化标题栏（默认黑色背景，白色箭头和标题）
     */
    protected CustomToolBar initBlactToolbar(Activity activity, View rootView) {
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_111111));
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
            // Unlike the dark variants, the title uses txt_normal1 and the back icon is black_back
            // so both stay visible on a white background.
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_normal1));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.black_back));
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
     * 初始化标题栏（默认透明背景，黑色箭头和标题）
     */
    protected CustomToolBar inittransparentToolbar(Activity activity, View rootView) {
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            // Same text colour and icon as initWhiteToolbar, but the bg_transparent background
            // lets content behind the toolbar show through.
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.bg_transparent));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_normal1));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.black_back));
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
     * Transparent variant that pairs the navigation_back_white icon with a txt_normal1 title
     * colour.
     */
    protected CustomToolBar inittransparentWhiteBackToolbar(Activity activity, View rootView) {
        mToolBar = rootView.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.bg_transparent));
            mToolBar.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_normal1));
            mToolBar.setLeftButtonIcon(ContextCompat.getDrawable(mActivity, R.drawable.navigation_back_white));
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
     * Replaces any listener set by an init...Toolbar method, so call it after one of them; it is
     * ignored while no toolbar has been found.
     */
    public void setOnToolbarLeftItemClickListener(View.OnClickListener listener) {
        if (mToolBar != null) {
            mToolBar.setLeftItemOnClickListener(listener);
        }
    }

    public CustomToolBar getToolbar() {
        return mToolBar;
    }

    /**
     * Passes the int straight to CustomToolBar.setTitle; like the other setters, it does nothing
     * without a stored toolbar.
     */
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

    /**
     * Passes the int through to setRightTextColor unchanged, and does nothing until a toolbar is
     * stored.
     */
    protected void setToolbarRightTexColor(int rightTexColor) {
        if (mToolBar != null) {
            mToolBar.setRightTextColor(rightTexColor);
        }
    }

    protected void setToolbarRightButton1Icon(int rightButton1Icon) {
        if (mToolBar != null) {
            mToolBar.setRightButton1Icon(rightButton1Icon);
        }
    }

}
