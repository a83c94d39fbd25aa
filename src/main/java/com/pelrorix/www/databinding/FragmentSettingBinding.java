/*
 * Wraps the fragment_setting layout, whose root is a LinearLayout, as typed fields for its quit
 * button, five ImageViews, seven RelativeLayout rows, six TextViews, a plain View and a nested
 * ToolbarPublicBinding. Both inflate overloads load the layout and hand its root to bind. bind
 * looks up all twenty-one required IDs in declaration order and builds the holder only when every
 * one is present. Otherwise it throws a NullPointerException naming the first missing ID. Because
 * the constructor is private, every instance comes from bind with all fields non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Instances hold only final references, so each one is tied to the single view tree that bind
 * received.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout, which matches the cast in bind and the return type of
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.bt_quit, so the view there must be an AppCompatButton or a subclass.
     */
    @NonNull
    public final AppCompatButton btQuit;

    @NonNull
    public final ImageView imAddr;

    @NonNull
    public final ImageView imEducation;

    @NonNull
    public final ImageView imMaritalstatus;

    @NonNull
    public final ImageView imUserage;

    @NonNull
    public final ImageView imUserphone;

    /**
     * The seven RelativeLayout fields come from the rl_ IDs. Two of those IDs use mixed case,
     * rl_Clearcache and rl_EditInformation, and resource IDs are case-sensitive, so the layout
     * must declare them with exactly that casing.
     */
    @NonNull
    public final RelativeLayout rlBlacklist;

    @NonNull
    public final RelativeLayout rlCancellation;

    @NonNull
    public final RelativeLayout rlClearcache;

    @NonNull
    public final RelativeLayout rlEditInformation;

    @NonNull
    public final RelativeLayout rlMaritalstatus;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlWx;

    /**
     * Holds the binding built from the view under R.id.toolbarPublic, not the view itself.
     */
    @NonNull
    public final ToolbarPublicBinding toolbarPublic;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvSelfintroduction;

    @NonNull
    public final TextView tvUserphone;

    @NonNull
    public final TextView tvWx;

    /**
     * Declared as a plain View, so any widget under R.id.view satisfies the lookup. The only
     * requirement is that the ID exists.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this constructor, after all twenty-one lookups succeed. It assigns every
     * argument to its field unchanged.
     */
    private FragmentSettingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btQuit, @NonNull ImageView imAddr,
            @NonNull ImageView imEducation, @NonNull ImageView imMaritalstatus,
            @NonNull ImageView imUserage, @NonNull ImageView imUserphone,
            @NonNull RelativeLayout rlBlacklist, @NonNull RelativeLayout rlCancellation,
            @NonNull RelativeLayout rlClearcache, @NonNull RelativeLayout rlEditInformation,
            @NonNull RelativeLayout rlMaritalstatus, @NonNull RelativeLayout rlPhone,
            @NonNull RelativeLayout rlWx, @NonNull ToolbarPublicBinding toolbarPublic,
            @NonNull TextView tvAddr, @NonNull TextView tvEducation, @NonNull TextView tvQq,
            @NonNull TextView tvSelfintroduction, @NonNull TextView tvUserphone,
            @NonNull TextView tvWx, @NonNull View view) {
        this.rootView = rootView;
        this.btQuit = btQuit;
        this.imAddr = imAddr;
        this.imEducation = imEducation;
        this.imMaritalstatus = imMaritalstatus;
        this.imUserage = imUserage;
        this.imUserphone = imUserphone;
        this.rlBlacklist = rlBlacklist;
        this.rlCancellation = rlCancellation;
        this.rlClearcache = rlClearcache;
        this.rlEditInformation = rlEditInformation;
        this.rlMaritalstatus = rlMaritalstatus;
        this.rlPhone = rlPhone;
        this.rlWx = rlWx;
        this.toolbarPublic = toolbarPublic;
        this.tvAddr = tvAddr;
        this.tvEducation = tvEducation;
        this.tvQq = tvQq;
        this.tvSelfintroduction = tvSelfintroduction;
        this.tvUserphone = tvUserphone;
        this.tvWx = tvWx;
        this.view = view;
    }

    /**
     * Returns the root as a LinearLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root and not the parent,
        // which is what bind expects. The parent is still passed, so it can supply the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // Attaching dereferences parent, so a null parent is only valid when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so it still holds the failing ID after a break.
        int id;
        // Each step assigns id, looks the view up under rootView, and breaks on null. Lookups
        // follow field order, so the first missing view is the one reported. For example, if tv_qq
        // were absent, id equals R.id.tv_qq at the break, and tv_selfintroduction, tv_userphone,
        // tv_wx and view are never searched.
        missingId: {
            id = R.id.bt_quit;
            AppCompatButton btQuit = rootView.findViewById(id);
            if (btQuit == null) {
                break missingId;
            }

            id = R.id.im_addr;
            ImageView imAddr = rootView.findViewById(id);
            if (imAddr == null) {
                break missingId;
            }

            id = R.id.im_education;
            ImageView imEducation = rootView.findViewById(id);
            if (imEducation == null) {
                break missingId;
            }

            id = R.id.im_maritalstatus;
            ImageView imMaritalstatus = rootView.findViewById(id);
            if (imMaritalstatus == null) {
                break missingId;
            }

            id = R.id.im_userage;
            ImageView imUserage = rootView.findViewById(id);
            if (imUserage == null) {
                break missingId;
            }

            id = R.id.im_userphone;
            ImageView imUserphone = rootView.findViewById(id);
            if (imUserphone == null) {
                break missingId;
            }

            id = R.id.rl_blacklist;
            RelativeLayout rlBlacklist = rootView.findViewById(id);
            if (rlBlacklist == null) {
                break missingId;
            }

            id = R.id.rl_cancellation;
            RelativeLayout rlCancellation = rootView.findViewById(id);
            if (rlCancellation == null) {
                break missingId;
            }

            id = R.id.rl_Clearcache;
            RelativeLayout rlClearcache = rootView.findViewById(id);
            if (rlClearcache == null) {
                break missingId;
            }

            id = R.id.rl_EditInformation;
            RelativeLayout rlEditInformation = rootView.findViewById(id);
            if (rlEditInformation == null) {
                break missingId;
            }

            id = R.id.rl_maritalstatus;
            RelativeLayout rlMaritalstatus = rootView.findViewById(id);
            if (rlMaritalstatus == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rl_wx;
            RelativeLayout rlWx = rootView.findViewById(id);
            if (rlWx == null) {
                break missingId;
            }

            // Searched as a plain View and then handed to the nested binding, which owns the
            // typing of the toolbar's children.
            id = R.id.toolbarPublic;
            View toolbarPublic = rootView.findViewById(id);
            if (toolbarPublic == null) {
                break missingId;
            }
            ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

            id = R.id.tv_addr;
            TextView tvAddr = rootView.findViewById(id);
            if (tvAddr == null) {
                break missingId;
            }

            id = R.id.tv_education;
            TextView tvEducation = rootView.findViewById(id);
            if (tvEducation == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_selfintroduction;
            TextView tvSelfintroduction = rootView.findViewById(id);
            if (tvSelfintroduction == null) {
                break missingId;
            }

            id = R.id.tv_userphone;
            TextView tvUserphone = rootView.findViewById(id);
            if (tvUserphone == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            // This final lookup accepts any View type, so it can fail only when the ID is absent.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast requires the layout root to be a
            // LinearLayout and throws ClassCastException for any other root type.
            return new FragmentSettingBinding((LinearLayout) rootView, btQuit, imAddr, imEducation,
                    imMaritalstatus, imUserage, imUserphone, rlBlacklist, rlCancellation,
                    rlClearcache, rlEditInformation, rlMaritalstatus, rlPhone, rlWx,
                    binding_toolbarPublic, tvAddr, tvEducation, tvQq, tvSelfintroduction,
                    tvUserphone, tvWx, view);
        }
        // Converts the failing ID into its package:type/entry resource name for the exception
        // message. The local shares the label's name, which Java allows because labels have a
        // separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
