/*
 * Binds the item_system_officialactivities layout, a LinearLayout root with a describe text view
 * and a time text view. inflate creates the tree and calls bind, which finds tv_describe and then
 * tv_time by ID and wraps them with the root. A missing view stops bind at once and is reported by
 * its resource name in a NullPointerException.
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

import com.pelrorix.www.R;

public final class ItemSystemOfficialactivitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvTime;

    private ItemSystemOfficialactivitiesBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView tvDescribe,
                                                @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemOfficialactivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemOfficialactivitiesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_system_officialactivities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemOfficialactivitiesBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id first. For example, if tv_describe is found but tv_time is
        // not, the break leaves id equal to R.id.tv_time and the message names that view.
        int id;
        missingId:
        {
            id = R.id.tv_describe;
            TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast without a check, so this layout must use a LinearLayout as its
            // root.
            return new ItemSystemOfficialactivitiesBinding((LinearLayout) rootView, tvDescribe,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
