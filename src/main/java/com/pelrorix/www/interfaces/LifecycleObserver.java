/*
 * Tracks the latest lifecycle callback an owner has delivered. Each DefaultLifecycleObserver
 * method stores its event name in mEvent and logs it, and getCurrentState returns that name.
 * Callbacks arrive only once the instance has been added to a Lifecycle.
 */
package com.pelrorix.www.interfaces;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelrorix.www.util.MLog;

/**
 * 功能描述:Activity的生命周期监听类
 */
public class LifecycleObserver implements DefaultLifecycleObserver {

    private static final String TAG = "LifecycleObserver";
    public static final String ON_CREATE = "OnCreate";
    public static final String ON_START = "OnStart";
    public static final String ON_RESUME = "OnResume";
    public static final String ON_PAUSE = "OnPause";
    public static final String ON_STOP = "OnStop";
    public static final String ON_DESTROY = "OnDestroy";

    /**
     * Starts at ON_CREATE, so getCurrentState reports OnCreate even before any callback has run.
     */
    private String mEvent = ON_CREATE;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        mEvent = ON_CREATE;
        MLog.d(TAG, "onCreate");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        mEvent = ON_START;
        MLog.d(TAG, "onStart");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mEvent = ON_RESUME;
        MLog.d(TAG, "onResume");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mEvent = ON_PAUSE;
        MLog.d(TAG, "onPause");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        mEvent = ON_STOP;
        MLog.d(TAG, "onStop");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mEvent = ON_DESTROY;
        MLog.d(TAG, "onDestroy");
    }

    /**
     * Returns the last event name; for example, onResume followed by onPause gives OnPause.
     */
    public String getCurrentState() {
        return mEvent;
    }

}
