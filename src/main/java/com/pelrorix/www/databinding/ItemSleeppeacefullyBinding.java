/*
 * Binds the item_sleeppeacefully layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the icon image and the series and title text views by ID. The
 * constructor runs only after all three lookups succeed, so each returned object holds non-null
 * views. If a view is missing, bind instead throws a NullPointerException that names the first
 * missing resource ID. Each instance wraps one tree and keeps no other state.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

/**
 * 每个视图绑定类都有一个root属性，其中包含对相应布局的根视图的引用。
 * 生成的绑定类还包含所有具有ID的视图的引用
 * 每个引用的视图都拥有与XML文件中相同的ID名称
 */
public final class ItemSleeppeacefullyBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imIcon;

    @NonNull
    public final TextView tvSeries;

    @NonNull
    public final TextView tvTitle;

    private ItemSleeppeacefullyBinding(@NonNull LinearLayout rootView,
                                       @NonNull ShapeableImageView imIcon,
                                       @NonNull TextView tvSeries, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imIcon = imIcon;
        this.tvSeries = tvSeries;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSleeppeacefullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the inflater still uses parent to build the root's
     * layout params without adding the root to it. The addView call below does the attaching, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ItemSleeppeacefullyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sleeppeacefully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleeppeacefullyBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.im_icon;
            ShapeableImageView imIcon = rootView.findViewById(id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = rootView.findViewById(id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSleeppeacefullyBinding((LinearLayout) rootView, imIcon, tvSeries,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
