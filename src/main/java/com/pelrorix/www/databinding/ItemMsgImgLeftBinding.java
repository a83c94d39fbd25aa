/*
 * Binds the item_msg_img_left layout, a LinearLayout root with three required children exposed as
 * final fields. inflate builds the tree and calls bind, which looks up iv_head_picture, iv_msg_img
 * and progress_status in that order. It constructs the binding only when all three exist; the
 * first absent one ends the search and is named in a NullPointerException.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemMsgImgLeftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final ImageView ivMsgImg;
    @NonNull
    public final ProgressBar progressStatus;

    private ItemMsgImgLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadPicture, @NonNull ImageView ivMsgImg, @NonNull ProgressBar progressStatus) {
        this.rootView = rootView;
        this.ivHeadPicture = ivHeadPicture;
        this.ivMsgImg = ivMsgImg;
        this.progressStatus = progressStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgImgLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgImgLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView rather than by the inflater, so the view
        // handed to bind is the layout's own root. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.item_msg_img_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgImgLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // For example, if iv_head_picture is found but iv_msg_img is not, id holds R.id.iv_msg_img
        // on exit and progress_status is never looked up.
        missingId: {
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

            return new ItemMsgImgLeftBinding((LinearLayout) rootView, ivHeadPicture, ivMsgImg,
                    progressStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
