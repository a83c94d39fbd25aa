/*
 * Binds the item_toolbtn layout, a LinearLayout root holding one image view under iv_icon. inflate
 * creates the tree and passes it to bind, which either wraps the root and icon or throws naming
 * the missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemToolbtnBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot; the icon is kept separately for direct access.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    private ItemToolbtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolbtnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }


//    与上一个调用的区别是：传入值有父控件和是否添加到父控件，更加详细一点。
    @NonNull
    public static ItemToolbtnBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_toolbtn, parent, false);

        // Only valid with a non-null parent, since attaching calls addView on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolbtnBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            //取出需要的ID对应的控件
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {//如果发现布局的根控件树下找不到这个id标识对应的UI控件，那么就跳转
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ItemToolbtnBinding((LinearLayout) rootView, ivIcon);
        }
        //跳转后能做的只有一件事===抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
