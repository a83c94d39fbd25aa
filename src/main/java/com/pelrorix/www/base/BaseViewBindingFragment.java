/*
 * Creates a fragment's view from the ViewBinding class given as the subclass's type argument, by
 * calling its static inflate(LayoutInflater, ViewGroup, boolean) reflectively. The root is cached
 * in mView, so later onCreateView calls return the same view instead of inflating again. onDestroy
 * drops the binding, but this class never clears mView.
 */
package com.pelrorix.www.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.util.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingFragment<BIND extends ViewBinding> extends BaseFragment {
    protected BIND mViewBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MLog.i(getClass().getSimpleName(), getClass().getSimpleName() + ">>>>>>>>>>>　　onCreateView");
        initParams();
        if (mView == null) {
            Type type = getClass().getGenericSuperclass();
            // The concrete fragment must directly extend this class with a concrete binding type;
            // otherwise the casts throw ClassCastException.
            Class<BIND> bindClass = (Class<BIND>) ((ParameterizedType) type).getActualTypeArguments()[0];

            try {
                Method method = bindClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // attachToParent is false because the fragment framework attaches the returned
                // view to the container itself.
                mViewBind = (BIND) method.invoke(null, inflater, container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                MLog.e("BaseFragment", "ViewBind反射异常", e);
            }

            // If the reflective call failed, mViewBind is still null and this line throws
            // NullPointerException.
            mView = mViewBind.getRoot();
            MLog.i(getClass().getSimpleName(), getClass().getSimpleName() + ">>>>>>>>>>>　　initCreatView");
        } else {
            // A reused view may still be attached to its previous parent; a view can have only one
            // parent, so it is detached before the framework adds it again.
            ViewGroup vp = (ViewGroup) mView.getParent();
            if (vp != null) {
                vp.removeView(mView);
            }
            MLog.i(getClass().getSimpleName(), getClass().getSimpleName() + ">>>>>>>>>>>　　removeView");
        }
        return mView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the binding is released here; mView keeps pointing at the cached root.
        mViewBind = null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
