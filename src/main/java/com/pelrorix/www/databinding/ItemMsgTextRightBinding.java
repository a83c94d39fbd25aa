/*
 * Binds the item_msg_text_right layout, a RelativeLayout root, to five typed child fields. inflate
 * builds the tree from the layout resource and hands its root to bind. bind searches that subtree
 * for im_retransmission, im_right_j, iv_head_picture, progress_status and tv_chat_msg in turn.
 * Only when all five are found does the private constructor run, so every public field is
 * non-null; otherwise the first missing id is reported in a NullPointerException.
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

public final class ItemMsgTextRightBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imRetransmission;
    @NonNull
    public final ImageView imRightJ;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final ProgressBar progressStatus;
    @NonNull
    public final TextView tvChatMsg;

    private ItemMsgTextRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imRetransmission, @NonNull ImageView imRightJ, @NonNull ImageView ivHeadPicture, @NonNull ProgressBar progressStatus, @NonNull TextView tvChatMsg) {
        this.rootView = rootView;
        this.imRetransmission = imRetransmission;
        this.imRightJ = imRightJ;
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
    public static ItemMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; the caller places getRoot() in a container
        // afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches, so root is the layout's
        // own RelativeLayout. Attaching is done separately and throws at addView if parent is null
        // while attachToParent is true.
        View root = inflater.inflate(R.layout.item_msg_text_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgTextRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.im_retransmission;
            ImageView imRetransmission = rootView.findViewById(id);
            if (imRetransmission == null) {
                break missingId;
            }

            id = R.id.im_right_j;
            ImageView imRightJ = rootView.findViewById(id);
            if (imRightJ == null) {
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

            return new ItemMsgTextRightBinding((RelativeLayout) rootView, imRetransmission, imRightJ,
                    ivHeadPicture, progressStatus, tvChatMsg);
        }
        // getResourceName yields the package:id/entry form, so the message names the layout child
        // that is absent instead of printing a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
