/*
 * Binds the item_system_approve layout: a LinearLayout root with text views for the approve
 * result, time and title. Both inflate methods end in bind, which looks the three views up in that
 * order and returns a populated binding only if all are present. If one is absent, bind breaks out
 * of the labeled block and throws with that view's resource name, so callers never see a partly
 * filled object.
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

public final class ItemSystemApproveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvApproveResult;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemSystemApproveBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvApproveResult, @NonNull TextView tvTime,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvApproveResult = tvApproveResult;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemApproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemApproveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added by hand below when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.item_system_approve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemApproveBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; the throw below reads it to name the missing view.
        int id;
        missingId:
        {
            id = R.id.tv_approve_result;
            TextView tvApproveResult = rootView.findViewById(id);
            if (tvApproveResult == null) {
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

            // Reached only when every lookup found a view. A root that is not a LinearLayout fails
            // this cast.
            return new ItemSystemApproveBinding((LinearLayout) rootView, tvApproveResult, tvTime,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
