/*
 * Binds the item_system_officialcommunication layout: a LinearLayout root with an ExpandLayout
 * under tv_describe and text views for time and title. inflate feeds the new tree to bind, which
 * looks the three views up in that order and constructs the binding only when all exist. The first
 * absent ID stops the search and becomes the text of a NullPointerException.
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
import com.pelrorix.www.ui.listenerorconsultant.evaluate.ExpandLayout;

public final class ItemSystemOfficialcommunicationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its tv prefix, this field is typed ExpandLayout, matching the view found at
     * R.id.tv_describe.
     */
    @NonNull
    public final ExpandLayout tvDescribe;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemSystemOfficialcommunicationBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ExpandLayout tvDescribe,
                                                   @NonNull TextView tvTime,
                                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemOfficialcommunicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemOfficialcommunicationBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attaching, if requested, happens through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_system_officialcommunication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemOfficialcommunicationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_describe;
            // findViewById infers its return type from this variable. A view at tv_describe that
            // is not an ExpandLayout therefore throws ClassCastException here instead of breaking
            // out.
            ExpandLayout tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSystemOfficialcommunicationBinding((LinearLayout) rootView, tvDescribe,
                    tvTime, tvTitle);
        }
        // Converts the saved id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
