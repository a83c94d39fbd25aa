/*
 * Holds typed references to the views of the fragment_audio layout, so callers reach them through
 * fields instead of repeated lookups. An instance comes either from inflate, which builds the view
 * tree from the layout resource and passes its root to bind, or from bind called directly on a
 * tree that is already inflated. bind looks up 25 child views by id in a fixed order and throws at
 * the first one that is absent. Otherwise it hands every view to the private constructor, which
 * stores them in final fields that never change afterwards. getRoot returns the top
 * RelativeLayout, and each stored view was found within it.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * 这个类对应XML布局文件fragment_audio。
 */
public final class FragmentAudioBinding implements ViewBinding {
    /**
     * bind casts the root it receives to RelativeLayout, so the layout's root element must be one;
     * otherwise bind throws ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView Hangup;

    @NonNull
    public final TextView Microphone;

    /**
     * bind assigns the found view to this app widget type, so the element with id im_fqf must be a
     * roundcornerimageview or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final roundcornerimageview imFqf;

    @NonNull
    public final ImageView imHangup;

    @NonNull
    public final roundcornerimageview imJtf;

    @NonNull
    public final ImageView imMicrophone;

    @NonNull
    public final ImageView imSpeaker;

    @NonNull
    public final ImageView imThz;

    @NonNull
    public final LinearLayout llHangup;

    @NonNull
    public final LinearLayout llHangupJt;

    @NonNull
    public final LinearLayout llJt;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llMicrophone;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llSpeaker;

    @NonNull
    public final RelativeLayout rlBottomBd;

    @NonNull
    public final RelativeLayout rlBottomJt;

    @NonNull
    public final RelativeLayout rlButtom;

    @NonNull
    public final RelativeLayout rlTs;

    @NonNull
    public final TextView speaker;

    /**
     * Typed as RelativeLayout, not TextView, because bind fetches the element with id tv_buy as a
     * RelativeLayout; code that treats it as a text view will not compile.
     */
    @NonNull
    public final RelativeLayout tvBuy;

    @NonNull
    public final TextView tvDdjt;

    @NonNull
    public final TextView tvFqf;

    @NonNull
    public final TextView tvJtf;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already ensured every argument is
     * non-null; the constructor only stores references and makes no checks of its own.
     */
    private FragmentAudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView Hangup,
            @NonNull TextView Microphone, @NonNull roundcornerimageview imFqf,
            @NonNull ImageView imHangup, @NonNull roundcornerimageview imJtf,
            @NonNull ImageView imMicrophone, @NonNull ImageView imSpeaker,
            @NonNull ImageView imThz, @NonNull LinearLayout llHangup,
            @NonNull LinearLayout llHangupJt, @NonNull LinearLayout llJt,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llMicrophone,
            @NonNull LinearLayout llRight, @NonNull LinearLayout llSpeaker,
            @NonNull RelativeLayout rlBottomBd, @NonNull RelativeLayout rlBottomJt,
            @NonNull RelativeLayout rlButtom, @NonNull RelativeLayout rlTs,
            @NonNull TextView speaker, @NonNull RelativeLayout tvBuy, @NonNull TextView tvDdjt,
            @NonNull TextView tvFqf, @NonNull TextView tvJtf, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.Hangup = Hangup;
        this.Microphone = Microphone;
        this.imFqf = imFqf;
        this.imHangup = imHangup;
        this.imJtf = imJtf;
        this.imMicrophone = imMicrophone;
        this.imSpeaker = imSpeaker;
        this.imThz = imThz;
        this.llHangup = llHangup;
        this.llHangupJt = llHangupJt;
        this.llJt = llJt;
        this.llLeft = llLeft;
        this.llMicrophone = llMicrophone;
        this.llRight = llRight;
        this.llSpeaker = llSpeaker;
        this.rlBottomBd = rlBottomBd;
        this.rlBottomJt = rlBottomJt;
        this.rlButtom = rlButtom;
        this.rlTs = rlTs;
        this.speaker = speaker;
        this.tvBuy = tvBuy;
        this.tvDdjt = tvDdjt;
        this.tvFqf = tvFqf;
        this.tvJtf = tvJtf;
        this.tvTime = tvTime;
    }

    /**
     * Implements ViewBinding by returning the exact root passed to bind, the view to display or
     * attach; every field refers to a view inside it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent and does not attach it, so layout_* attributes on the root
     * element are not resolved against any parent's layout parameters.
     */
    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attaching, so the root receives layout parameters
        // that fit the parent's type while attachment stays under this method's control; attaching
        // inside inflate would make it return parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_audio, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it; the view is added before bind runs, so if bind throws, the view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a RelativeLayout and which contains every required id;
     * findViewById searches the root and all its descendants, so the views may sit at any depth.
     */
    @NonNull
    public static FragmentAudioBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path below,
        // with no nested ifs and no flag variable.
        missingId:
        {
            // Lookups run in the order written, so if both Hangup and im_thz were absent, only
            // Hangup would be reported, because the first break ends the search.
            id = R.id.Hangup;
            // The generic result of findViewById is cast to TextView on assignment, so a view with
            // this id but a different type throws ClassCastException before the null check runs.
            TextView Hangup = rootView.findViewById(id);
            if (Hangup == null) {
                break missingId;
            }

            id = R.id.Microphone;
            TextView Microphone = rootView.findViewById(id);
            if (Microphone == null) {
                break missingId;
            }

            id = R.id.im_fqf;
            roundcornerimageview imFqf = rootView.findViewById(id);
            if (imFqf == null) {
                break missingId;
            }

            id = R.id.im_Hangup;
            ImageView imHangup = rootView.findViewById(id);
            if (imHangup == null) {
                break missingId;
            }

            id = R.id.im_jtf;
            roundcornerimageview imJtf = rootView.findViewById(id);
            if (imJtf == null) {
                break missingId;
            }

            id = R.id.im_Microphone;
            ImageView imMicrophone = rootView.findViewById(id);
            if (imMicrophone == null) {
                break missingId;
            }

            id = R.id.im_speaker;
            ImageView imSpeaker = rootView.findViewById(id);
            if (imSpeaker == null) {
                break missingId;
            }

            id = R.id.im_thz;
            ImageView imThz = rootView.findViewById(id);
            if (imThz == null) {
                break missingId;
            }

            id = R.id.ll_Hangup;
            LinearLayout llHangup = rootView.findViewById(id);
            if (llHangup == null) {
                break missingId;
            }

            id = R.id.ll_Hangup_jt;
            LinearLayout llHangupJt = rootView.findViewById(id);
            if (llHangupJt == null) {
                break missingId;
            }

            id = R.id.ll_jt;
            LinearLayout llJt = rootView.findViewById(id);
            if (llJt == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_Microphone;
            LinearLayout llMicrophone = rootView.findViewById(id);
            if (llMicrophone == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.ll_speaker;
            LinearLayout llSpeaker = rootView.findViewById(id);
            if (llSpeaker == null) {
                break missingId;
            }

            id = R.id.rl_bottom_bd;
            RelativeLayout rlBottomBd = rootView.findViewById(id);
            if (rlBottomBd == null) {
                break missingId;
            }

            id = R.id.rl_bottom_jt;
            RelativeLayout rlBottomJt = rootView.findViewById(id);
            if (rlBottomJt == null) {
                break missingId;
            }

            id = R.id.rl_buttom;
            RelativeLayout rlButtom = rootView.findViewById(id);
            if (rlButtom == null) {
                break missingId;
            }

            id = R.id.rl_ts;
            RelativeLayout rlTs = rootView.findViewById(id);
            if (rlTs == null) {
                break missingId;
            }

            id = R.id.speaker;
            TextView speaker = rootView.findViewById(id);
            if (speaker == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            // The element with id tv_buy is fetched as a RelativeLayout, and the same cast rule
            // applies.
            RelativeLayout tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_ddjt;
            TextView tvDdjt = rootView.findViewById(id);
            if (tvDdjt == null) {
                break missingId;
            }

            id = R.id.tv_fqf;
            TextView tvFqf = rootView.findViewById(id);
            if (tvFqf == null) {
                break missingId;
            }

            id = R.id.tv_jtf;
            TextView tvJtf = rootView.findViewById(id);
            if (tvJtf == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all 25 lookups succeed, so every constructor argument is
            // non-null; the root cast is the last step that can fail.
            return new FragmentAudioBinding((RelativeLayout) rootView, Hangup, Microphone, imFqf,
                    imHangup, imJtf, imMicrophone, imSpeaker, imThz, llHangup, llHangupJt, llJt,
                    llLeft, llMicrophone, llRight, llSpeaker, rlBottomBd, rlBottomJt, rlButtom, rlTs,
                    speaker, tvBuy, tvDdjt, tvFqf, tvJtf, tvTime);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // com.pelrorix.www:id/tv_time when tv_time alone is missing, so the message names the
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // This path always throws and returns nothing, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
