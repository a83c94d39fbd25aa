/*
 * Binds the item_msg_text_left layout, a RelativeLayout root with four required children held as
 * final public fields. A caller either inflates through one of the inflate overloads or passes an
 * existing view to bind; both routes end in bind, which checks im_left_j, iv_head_picture,
 * progress_status and tv_chat_msg in that order. If each is found, the private constructor stores
 * them with the root. The first missing one stops the search, and its resource name goes into a
 * NullPointerException.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemMsgTextLeftBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imLeftJ;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final ProgressBar progressStatus;
    @NonNull
    public final TextView tvChatMsg;

    private ItemMsgTextLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imLeftJ, @NonNull ImageView ivHeadPicture, @NonNull ProgressBar progressStatus, @NonNull TextView tvChatMsg) {
        this.rootView = rootView;
        this.imLeftJ = imLeftJ;
        this.ivHeadPicture = ivHeadPicture;
        this.progressStatus = progressStatus;
        this.tvChatMsg = tvChatMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater makes it return the RelativeLayout root rather than the
        // parent, which bind needs. A true attachToParent then adds that root to parent, which
        // must not be null.
        View root = inflater.inflate(R.layout.item_msg_text_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgTextLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // For example, with im_left_j and iv_head_picture present but progress_status absent, the
        // block exits with id set to R.id.progress_status and tv_chat_msg is never searched.
        missingId: {
            id = R.id.im_left_j;
            ImageView imLeftJ = rootView.findViewById(id);
            if (imLeftJ == null) {
                break missingId;
            }

            id = R.id.iv_head_picture;
            ImageView ivHeadPicture = rootView.findViewById(id);
            if (ivHeadPicture == null) {
                break missingId;
            }

            id = R.id.progress_status;
            ProgressBar progressStatus = rootView.findViewById(id);
            if (progressStatus == null) {
                break missingId;
            }

            id = R.id.tv_chat_msg;
            TextView tvChatMsg = rootView.findViewById(id);
            if (tvChatMsg == null) {
                break missingId;
            }

            return new ItemMsgTextLeftBinding((RelativeLayout) rootView, imLeftJ, ivHeadPicture,
                    progressStatus, tvChatMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
