/*
 * Binds the item_msg_audio_right layout, whose root is a RelativeLayout, and exposes eight child
 * views as final public fields. inflate builds the tree and passes its root to bind. bind looks up
 * each id in turn under that root and either constructs the binding or throws NullPointerException
 * naming the first id it could not find. The order of the lookups matters only for which id the
 * error reports: with both im_retransmission and ll_voice absent, the message names
 * im_retransmission because the block exits there first.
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

public final class ItemMsgAudioRightBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imRetransmission;
    @NonNull
    public final ImageView imRightJ;
    @NonNull
    public final ImageView ivAudioSound;
    @NonNull
    public final ImageView ivHeadPicture;
    @NonNull
    public final RelativeLayout layoutAudioMsg;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final ProgressBar progressStatus;
    @NonNull
    public final TextView tvAudioTime;

    private ItemMsgAudioRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imRetransmission, @NonNull ImageView imRightJ, @NonNull ImageView ivAudioSound, @NonNull ImageView ivHeadPicture, @NonNull RelativeLayout layoutAudioMsg, @NonNull LinearLayout llVoice, @NonNull ProgressBar progressStatus, @NonNull TextView tvAudioTime) {
        this.rootView = rootView;
        this.imRetransmission = imRetransmission;
        this.imRightJ = imRightJ;
        this.ivAudioSound = ivAudioSound;
        this.ivHeadPicture = ivHeadPicture;
        this.layoutAudioMsg = layoutAudioMsg;
        this.llVoice = llVoice;
        this.progressStatus = progressStatus;
        this.tvAudioTime = tvAudioTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller places getRoot() in a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgAudioRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches. Attaching
        // through addView afterwards keeps root pointing at the inflated RelativeLayout that bind
        // must receive. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_msg_audio_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgAudioRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Each step overwrites id before its lookup, so when a lookup returns null, id already
        // names that view and the code after the block reports it.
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

            id = R.id.ll_voice;
            LinearLayout llVoice = rootView.findViewById(id);
            if (llVoice == null) {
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

            // Reached only when all eight lookups found a view; the cast requires the layout's
            // root to be a RelativeLayout.
            return new ItemMsgAudioRightBinding((RelativeLayout) rootView, imRetransmission, imRightJ,
                    ivAudioSound, ivHeadPicture, layoutAudioMsg, llVoice, progressStatus,
                    tvAudioTime);
        }
        // getResourceName gives the full package:type/entry form of the id, so the exception text
        // shows which layout child is absent rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
