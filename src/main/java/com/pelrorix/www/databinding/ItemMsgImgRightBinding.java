/*
 * Binds the item_msg_img_right layout, rooted at a RelativeLayout, to four typed child fields. The
 * flow runs from inflate to bind to the private constructor. bind searches the root's subtree for
 * im_retransmission, iv_head_picture, iv_msg_img and progress_status, and fails fast with a
 * NullPointerException naming the first missing id. A view passed to bind directly must have a
 * RelativeLayout root and contain all four ids.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemMsgImgRightBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imRetransmission;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final ImageView ivMsgImg;
    @NonNull
    public final ProgressBar progressStatus;

    private ItemMsgImgRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imRetransmission, @NonNull ImageView ivHeadPicture, @NonNull ImageView ivMsgImg, @NonNull ProgressBar progressStatus) {
        this.rootView = rootView;
        this.imRetransmission = imRetransmission;
        this.ivHeadPicture = ivHeadPicture;
        this.ivMsgImg = ivMsgImg;
        this.progressStatus = progressStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgImgRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are left for whichever container the
        // caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgImgRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root equal to the layout's RelativeLayout. When
        // attachToParent is true the code attaches it itself, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_msg_img_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgImgRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.im_retransmission;
            ImageView imRetransmission = rootView.findViewById(id);
            if (imRetransmission == null) {
                break missingId;
            }

            id = R.id.iv_head_picture;
            ImageView ivHeadPicture = rootView.findViewById(id);
            if (ivHeadPicture == null) {
                break missingId;
            }

            id = R.id.iv_msg_img;
            ImageView ivMsgImg = rootView.findViewById(id);
            if (ivMsgImg == null) {
                break missingId;
            }

            id = R.id.progress_status;
            ProgressBar progressStatus = rootView.findViewById(id);
            if (progressStatus == null) {
                break missingId;
            }

            // Only reached after every lookup succeeded, so none of the @NonNull fields receives
            // null.
            return new ItemMsgImgRightBinding((RelativeLayout) rootView, imRetransmission,
                    ivHeadPicture, ivMsgImg, progressStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
