package com.pelrorix.www.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.interfaces.LifecycleObserver;
import com.pelrorix.www.network.result.AutoCancel;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities. onCreate sets the layout of getLayoutId when isInit() is true and runs
 * init; the ViewBinding subclasses set their own content and call init themselves. init runs
 * initParams, bindView, initImmersionBar, iniView, iniData in that order. Downloads are tagged with the
 * activity (AutoCancel).
 */
public abstract class BaseActivity extends AppCompatActivity implements AutoCancel {
    private LifecycleObserver mLifecycleObserver;
    private boolean mShouldHideKeyboard = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleObserver = new LifecycleObserver();
        getLifecycle().addObserver(mLifecycleObserver);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (isInit()) {
            setContentView(getLayoutId());
            init(savedInstanceState);
        }
    }

    protected void init(Bundle savedInstanceState) {
        initParams();
        bindView();
        initImmersionBar();
        iniView(savedInstanceState);
        iniData();
    }

    protected abstract int getLayoutId();

    protected boolean isInit() {
        return true;
    }

    /** Reads the intent extras. */
    protected void initParams() {
    }

    /** Finds the views. */
    protected void bindView() {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    protected void iniView(Bundle savedInstanceState) {
    }

    protected void iniData() {
    }

    /** True if the activity has @Subscribe methods for EventBus; it is registered from onCreate to onDestroy. */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public LifecycleObserver getLifecycleObserver() {
        return mLifecycleObserver;
    }

    public MMKVHelper getMMKVHelper() {
        return MMKVHelper.getInstance();
    }

    /** The logged-in user's profile as last loaded (held by BaseApplication). */
    public UserInfoBean getUserInfo() {
        return BaseApplication.getInstance().getmUserInfo();
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    /** Whether a tap outside the focused input hides the soft keyboard (default true). */
    public void isShouldHideKeyboard(boolean shouldHide) {
        mShouldHideKeyboard = shouldHide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mShouldHideKeyboard && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                int[] at = new int[2];
                focus.getLocationInWindow(at);
                if (ev.getX() < at[0] || ev.getX() > at[0] + focus.getWidth()
                        || ev.getY() < at[1] || ev.getY() > at[1] + focus.getHeight()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
