/*
 * Binds the item_msg_list_withdrawtip layout, giving typed access to its LinearLayout root and the
 * tv_msg_withdrawtip TextView. Both inflate overloads end in bind, which requires that one child
 * and throws NullPointerException naming its id when it is absent. Otherwise the private
 * constructor stores both views in final fields.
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

public final class ItemMsgListWithdrawtipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMsgWithdrawtip;

    private ItemMsgListWithdrawtipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgWithdrawtip) {
        this.rootView = rootView;
        this.tvMsgWithdrawtip = tvMsgWithdrawtip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgListWithdrawtipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container's
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgListWithdrawtipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching through addView afterwards keeps root
        // as the inflated layout, and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_msg_list_withdrawtip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgListWithdrawtipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_msg_withdrawtip;
            TextView tvMsgWithdrawtip = rootView.findViewById(id);
            if (tvMsgWithdrawtip == null) {
                break missingId;
            }

            return new ItemMsgListWithdrawtipBinding((LinearLayout) rootView, tvMsgWithdrawtip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
