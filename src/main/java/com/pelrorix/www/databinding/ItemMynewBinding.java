/*
 * Binds the item_mynew layout, a LinearLayout root whose ten required children are a
 * roundcornerimageview, a RecyclerView and eight TextViews, each held in a final public field.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up every id in
 * the order declared and constructs the binding only when all are present. The first id that
 * cannot be found stops the search, and its resource name is thrown in a NullPointerException.
 * getRoot returns the LinearLayout the lookups ran under.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemMynewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final roundcornerimageview imUserIcon;
    @NonNull
    public final TextView lineun;
    /**
     * The RecyclerView is only located here; nothing in this class gives it a layout manager or
     * adapter, so those are left to code holding the binding.
     */
    @NonNull
    public final RecyclerView rvImage;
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

    private ItemMynewBinding(@NonNull LinearLayout rootView, @NonNull roundcornerimageview imUserIcon, @NonNull TextView lineun, @NonNull RecyclerView rvImage, @NonNull TextView tvContont, @NonNull TextView tvDel, @NonNull TextView tvList, @NonNull TextView tvPlNumber, @NonNull TextView tvReward, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imUserIcon = imUserIcon;
        this.lineun = lineun;
        this.rvImage = rvImage;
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
    public static ItemMynewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMynewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches, so root is the
        // inflated LinearLayout itself. A true attachToParent adds it through addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_mynew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMynewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.im_userIcon;
            // findViewById is generic, so the returned view is cast to roundcornerimageview on
            // assignment; a view with this id of some other class throws ClassCastException.
            roundcornerimageview imUserIcon = rootView.findViewById(id);
            if (imUserIcon == null) {
                break missingId;
            }

            id = R.id.lineun;
            TextView lineun = rootView.findViewById(id);
            if (lineun == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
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

            // The id is tv_Reward with a capital R, matching the resource name exactly; R.id names
            // are case-sensitive, so tv_reward would be a different constant.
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

            // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
            // LinearLayout, or it throws ClassCastException.
            return new ItemMynewBinding((LinearLayout) rootView, imUserIcon, lineun, rvImage,
                    tvContont, tvDel, tvList, tvPlNumber, tvReward, tvTime, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
