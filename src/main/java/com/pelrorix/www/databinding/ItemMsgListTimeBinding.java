/*
 * Binds the item_msg_list_time layout, exposing its single tv_msg_time TextView alongside the
 * LinearLayout root. inflate builds the tree and passes it to bind, which either finds that one
 * view and constructs the binding or throws NullPointerException with the id's resource name.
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

public final class ItemMsgListTimeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMsgTime;

    private ItemMsgListTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgTime) {
        this.rootView = rootView;
        this.tvMsgTime = tvMsgTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgListTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgListTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout itself; attaching happens through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_msg_list_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgListTimeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_msg_time;
            TextView tvMsgTime = rootView.findViewById(id);
            if (tvMsgTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemMsgListTimeBinding((LinearLayout) rootView, tvMsgTime);
        }
        // With only one lookup, id here can only be R.id.tv_msg_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
