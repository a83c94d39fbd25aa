/*
 * Wraps the fragment_send layout so callers get each of its twelve child views as a typed field
 * instead of looking them up by ID. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up every required view in a fixed order and builds the holder only if all of
 * them are found. Because the constructor is private, bind is the only way to get an instance, so
 * every instance holds twelve non-null references. If a layout lacks any of the IDs, bind throws
 * before building anything and names the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Holds view references only. It keeps no inflater or parent, and getRoot returns the exact view
 * that bind received.
 */
public final class FragmentSendBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, so that callers see it as a RelativeLayout rather
     * than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView imDefault;

    @NonNull
    public final LinearLayout llAnonymous;

    @NonNull
    public final RelativeLayout rlButtom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvTable;

    @NonNull
    public final TextView tvAddlabel;

    /**
     * Declared as ImageView, so the view under R.id.tv_cancel must be an ImageView or a subclass.
     * The generic findViewById in bind casts to this type and throws ClassCastException if the
     * view is something else.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvContentTextLength;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, after it has checked every lookup. The constructor just
     * stores the references and runs no checks of its own.
     */
    private FragmentSendBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
            @NonNull ImageView imDefault, @NonNull LinearLayout llAnonymous,
            @NonNull RelativeLayout rlButtom, @NonNull RelativeLayout rlTop,
            @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTable,
            @NonNull TextView tvAddlabel, @NonNull ImageView tvCancel,
            @NonNull TextView tvContentTextLength, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.imDefault = imDefault;
        this.llAnonymous = llAnonymous;
        this.rlButtom = rlButtom;
        this.rlTop = rlTop;
        this.rvImage = rvImage;
        this.rvTable = rvTable;
        this.tvAddlabel = tvAddlabel;
        this.tvCancel = tvCancel;
        this.tvContentTextLength = tvContentTextLength;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    /**
     * Meets the ViewBinding contract with a narrower return type, so callers can use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent takes part in inflating the root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but with attachToRoot false. The parent can then supply layout params
        // for the root, while inflate still returns the layout's own root rather than the parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_send, parent, false);
        // When attachToParent is true, parent is dereferenced here, so callers must pass a
        // non-null parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each step sets id first, then searches rootView and its descendants, and breaks out on
        // null. Because the steps run in order, only the first missing view is reported. For
        // example, if tv_sure were absent, the ten earlier lookups succeed, id equals R.id.tv_sure
        // at the break, and tv_title is never searched.
        missingId: {
            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.im_default;
            ImageView imDefault = rootView.findViewById(id);
            if (imDefault == null) {
                break missingId;
            }

            id = R.id.ll_anonymous;
            LinearLayout llAnonymous = rootView.findViewById(id);
            if (llAnonymous == null) {
                break missingId;
            }

            id = R.id.rl_buttom;
            RelativeLayout rlButtom = rootView.findViewById(id);
            if (rlButtom == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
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

            id = R.id.tv_addlabel;
            TextView tvAddlabel = rootView.findViewById(id);
            if (tvAddlabel == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ImageView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContentTextLength;
            TextView tvContentTextLength = rootView.findViewById(id);
            if (tvContentTextLength == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast requires the layout
            // root to be a RelativeLayout, and any other root type throws ClassCastException here.
            return new FragmentSendBinding((RelativeLayout) rootView, etContent, imDefault,
                    llAnonymous, rlButtom, rlTop, rvImage, rvTable, tvAddlabel, tvCancel,
                    tvContentTextLength, tvSure, tvTitle);
        }
        // Turns the numeric id into its package:type/entry resource name, for example one ending
        // in id/tv_sure, so the message names the view instead of giving an integer. This local
        // shares its name with the label, which is allowed because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
