/*
 * Builds the screen's content for a BaseEditActivity subclass from the ViewBinding class given as
 * its type argument. onCreate reads that class from the generic superclass, invokes its static
 * inflate(LayoutInflater) reflectively, sets the root as the content view, and only then calls
 * init.
 */
package com.pelrorix.www.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.util.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description:ViewBinding使用
 */
public abstract class BaseViewBindingEditActivity<BIND extends ViewBinding> extends BaseEditActivity {
    protected BIND mViewBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type type = getClass().getGenericSuperclass();
        // The subclass must directly extend this class with a concrete binding type, such as a
        // generated binding class; otherwise the casts throw ClassCastException.
        Class<BIND> bindClass = (Class<BIND>) ((ParameterizedType) type).getActualTypeArguments()[0];

        try {
            Method method = bindClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBind = (BIND) method.invoke(null, getLayoutInflater());
            setContentView(mViewBind.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // The failure is only logged, so mViewBind stays null and init below still runs
            // without a content view.
            MLog.e("BaseActivity", "ViewBind反射异常", e);
        }
        init(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isInit() {
        return false;
    }
}
