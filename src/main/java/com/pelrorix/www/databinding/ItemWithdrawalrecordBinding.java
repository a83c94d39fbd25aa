/*
 * Binds the item_withdrawalrecord layout: a LinearLayout root with text views for the recharge
 * balance, time and type. Both inflate methods end in bind, which finds the three views by ID in
 * that order and builds the binding only when every one exists. On the first missing view it
 * throws a NullPointerException carrying that view's resource name, so a caller gets either a full
 * binding or an exception.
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

public final class ItemWithdrawalrecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRechargebalance;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private ItemWithdrawalrecordBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView tvRechargebalance,
                                        @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvRechargebalance = tvRechargebalance;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawalrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawalrecordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_withdrawalrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawalrecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first; if this view is absent, the later lookups never run and the message
            // names this ID.
            id = R.id.tv_Rechargebalance;
            TextView tvRechargebalance = rootView.findViewById(id);
            if (tvRechargebalance == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only with all three views present; the unchecked cast requires a
            // LinearLayout root.
            return new ItemWithdrawalrecordBinding((LinearLayout) rootView, tvRechargebalance,
                    tvTime, tvType);
        }
        // getResourceName maps the saved integer ID back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
