/*
 * Binds the item_topic layout, a LinearLayout root with twelve child views. These are three images
 * (sex, sign and a roundcornerimageview user icon), two RecyclerViews for images and a table, and
 * seven text views. inflate builds the tree and passes its root to bind, which looks each view up
 * by ID in a fixed order. Only when all twelve are found does bind call the private constructor,
 * so no public field is ever null. The first missing ID stops the search and is reported by its
 * resource name.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imSex;

    @NonNull
    public final ImageView imSign;

    /**
     * Typed as roundcornerimageview, so the view at R.id.im_userIcon must be of that class or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final roundcornerimageview imUserIcon;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvTable;

    @NonNull
    public final TextView tvContont;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvList;

    @NonNull
    public final TextView tvPlNumber;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so the only way to get an instance is through bind, which checks every view first.
     */
    private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSex,
                             @NonNull ImageView imSign, @NonNull roundcornerimageview imUserIcon,
                             @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTable,
                             @NonNull TextView tvContont, @NonNull TextView tvDel,
                             @NonNull TextView tvList, @NonNull TextView tvPlNumber,
                             @NonNull TextView tvReward, @NonNull TextView tvTime,
                             @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imSex = imSex;
        this.imSign = imSign;
        this.imUserIcon = imUserIcon;
        this.rvImage = rvImage;
        this.rvTable = rvTable;
        this.tvContont = tvContont;
        this.tvDel = tvDel;
        this.tvList = tvList;
        this.tvPlNumber = tvPlNumber;
        this.tvReward = tvReward;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same contract as the other inflate methods: the parent only provides layout params unless
     * attachToParent asks for addView, which then needs a non-null parent.
     */
    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup. For example, if the first six views are found but
        // tv_del is missing, the break leaves id equal to R.id.tv_del. The six found views are
        // discarded, and the exception names tv_del.
        int id;
        missingId:
        {
            id = R.id.im_sex;
            ImageView imSex = rootView.findViewById(id);
            if (imSex == null) {
                break missingId;
            }

            id = R.id.im_sign;
            ImageView imSign = rootView.findViewById(id);
            if (imSign == null) {
                break missingId;
            }

            // The ID is matched exactly as written, including its mixed case, as is tv_Reward
            // below.
            id = R.id.im_userIcon;
            roundcornerimageview imUserIcon = rootView.findViewById(id);
            if (imUserIcon == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rv_table;
            RecyclerView rvTable = rootView.findViewById(id);
            if (rvTable == null) {
                break missingId;
            }

            id = R.id.tv_contont;
            TextView tvContont = rootView.findViewById(id);
            if (tvContont == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_list;
            TextView tvList = rootView.findViewById(id);
            if (tvList == null) {
                break missingId;
            }

            id = R.id.tv_pl_number;
            TextView tvPlNumber = rootView.findViewById(id);
            if (tvPlNumber == null) {
                break missingId;
            }

            id = R.id.tv_Reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Two RecyclerViews and
            // several TextViews share types, so a swap would still compile.
            return new ItemTopicBinding((LinearLayout) rootView, imSex, imSign, imUserIcon,
                    rvImage, rvTable, tvContont, tvDel, tvList, tvPlNumber, tvReward, tvTime,
                    tvUserName);
        }
        // Resolves the integer in id to its package:type/entry name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
