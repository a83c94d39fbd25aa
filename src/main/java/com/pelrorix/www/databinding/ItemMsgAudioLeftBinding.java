/*
 * Wraps the item_msg_audio_left layout so callers reach its five child views through typed public
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by id, stops at the first one that is absent and throws with that
 * id's resource name; if all are found, it calls the private constructor. getRoot returns the
 * LinearLayout the tree was built from, which is what a caller adds to a container. The fields are
 * final and set once, so one instance stays tied to one inflated tree.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemMsgAudioLeftBinding implements ViewBinding {

    /**
     * Held as a LinearLayout because bind casts the root to that type; a layout whose root is
     * another view class makes that cast throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAudioSound;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final RelativeLayout layoutAudioMsg;
    @NonNull
    public final ProgressBar progressStatus;
    @NonNull
    public final TextView tvAudioTime;

    private ItemMsgAudioLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudioSound, @NonNull ImageView ivHeadPicture, @NonNull RelativeLayout layoutAudioMsg, @NonNull ProgressBar progressStatus, @NonNull TextView tvAudioTime) {
        this.rootView = rootView;
        this.ivAudioSound = ivAudioSound;
        this.ivHeadPicture = ivHeadPicture;
        this.layoutAudioMsg = layoutAudioMsg;
        this.progressStatus = progressStatus;
        this.tvAudioTime = tvAudioTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgAudioLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets layout params come from the parent while the inflater
        // returns the layout root itself rather than the parent, and bind needs that root. When
        // attachToParent is true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_msg_audio_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgAudioLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_audio_sound;
            ImageView ivAudioSound = rootView.findViewById(id);
            if (ivAudioSound == null) {
                break missingId;
            }

            id = R.id.iv_head_picture;
            ImageView ivHeadPicture = rootView.findViewById(id);
            if (ivHeadPicture == null) {
                break missingId;
            }

            id = R.id.layout_audio_msg;
            RelativeLayout layoutAudioMsg = rootView.findViewById(id);
            if (layoutAudioMsg == null) {
                break missingId;
            }

            id = R.id.progress_status;
            ProgressBar progressStatus = rootView.findViewById(id);
            if (progressStatus == null) {
                break missingId;
            }

            id = R.id.tv_audio_time;
            TextView tvAudioTime = rootView.findViewById(id);
            if (tvAudioTime == null) {
                break missingId;
            }

            return new ItemMsgAudioLeftBinding((LinearLayout) rootView, ivAudioSound, ivHeadPicture,
                    layoutAudioMsg, progressStatus, tvAudioTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
