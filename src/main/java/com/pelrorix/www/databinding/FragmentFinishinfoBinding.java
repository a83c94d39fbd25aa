/*
 * Binds the fragment_finishinfo layout, whose root is a LinearLayout, to final fields that are
 * mostly TextViews plus one nested toolbar binding. inflate builds the view tree and passes it to
 * bind, which checks thirteen required IDs in a fixed order. The toolbar view is wrapped in
 * ToolbarPublicBinding right after it is found. An instance is returned only when every ID
 * resolves, and otherwise bind throws with the name of the first missing one.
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

public final class FragmentFinishinfoBinding implements ViewBinding {
    /**
     * The LinearLayout root passed to bind and returned by getRoot; every public field is found
     * inside this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gmfw;

    /**
     * A nested binding rather than a View, built by bind from the child with the toolbarPublic ID.
     */
    @NonNull
    public final ToolbarPublicBinding toolbarPublic;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvFinishTime;

    @NonNull
    public final TextView tvFkTime;

    @NonNull
    public final TextView tvGmsc;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTopType;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNameType;

    @NonNull
    public final TextView tvXdtime;

    /**
     * Private, so bind is the only entry point and calls it only after all thirteen lookups have
     * returned non-null views.
     */
    private FragmentFinishinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView gmfw,
            @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvEvaluate,
            @NonNull TextView tvFinishTime, @NonNull TextView tvFkTime, @NonNull TextView tvGmsc,
            @NonNull TextView tvLeft, @NonNull TextView tvPrice, @NonNull TextView tvRight,
            @NonNull TextView tvTopType, @NonNull TextView tvUserName,
            @NonNull TextView tvUserNameType, @NonNull TextView tvXdtime) {
        this.rootView = rootView;
        this.gmfw = gmfw;
        this.toolbarPublic = toolbarPublic;
        this.tvEvaluate = tvEvaluate;
        this.tvFinishTime = tvFinishTime;
        this.tvFkTime = tvFkTime;
        this.tvGmsc = tvGmsc;
        this.tvLeft = tvLeft;
        this.tvPrice = tvPrice;
        this.tvRight = tvRight;
        this.tvTopType = tvTopType;
        this.tvUserName = tvUserName;
        this.tvUserNameType = tvUserNameType;
        this.tvXdtime = tvXdtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinishinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinishinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself comes back for bind; a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_finishinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinishinfoBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being checked so it names the failing view after a break.
        int id;
        // Each failed lookup breaks to the code after this block; because lookups are sequential,
        // a layout missing both tv_price and tv_xdtime reports only tv_price.
        missingId: {
            id = R.id.gmfw;
            TextView gmfw = rootView.findViewById(id);
            if (gmfw == null) {
                break missingId;
            }

            id = R.id.toolbarPublic;
            // Fetched as a plain View, since the nested binding, not this class, handles its
            // children.
            View toolbarPublic = rootView.findViewById(id);
            if (toolbarPublic == null) {
                break missingId;
            }
            // Runs before the eleven TextView lookups that follow, so an exception from the nested
            // bind comes ahead of any missing-ID error for those views.
            ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

            id = R.id.tv_evaluate;
            // The assignment casts the generic result, so a view with this ID that is not a
            // TextView throws ClassCastException instead of taking the missing-ID path.
            TextView tvEvaluate = rootView.findViewById(id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_finish_time;
            TextView tvFinishTime = rootView.findViewById(id);
            if (tvFinishTime == null) {
                break missingId;
            }

            id = R.id.tv_fk_time;
            TextView tvFkTime = rootView.findViewById(id);
            if (tvFkTime == null) {
                break missingId;
            }

            id = R.id.tv_gmsc;
            TextView tvGmsc = rootView.findViewById(id);
            if (tvGmsc == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_top_type;
            TextView tvTopType = rootView.findViewById(id);
            if (tvTopType == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name_type;
            TextView tvUserNameType = rootView.findViewById(id);
            if (tvUserNameType == null) {
                break missingId;
            }

            id = R.id.tv_xdtime;
            TextView tvXdtime = rootView.findViewById(id);
            if (tvXdtime == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the cast requires the root to be a
            // LinearLayout.
            return new FragmentFinishinfoBinding((LinearLayout) rootView, gmfw,
                    binding_toolbarPublic, tvEvaluate, tvFinishTime, tvFkTime, tvGmsc, tvLeft,
                    tvPrice, tvRight, tvTopType, tvUserName, tvUserNameType, tvXdtime);
        }
        // getResourceName expands the stored ID into its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure signal for a required view that is absent from the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
