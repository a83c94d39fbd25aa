/*
 * Binds the layout_expand layout, whose FrameLayout root contains a LinearLayout and two text
 * views. bind looks up expand_content_tv and expand_ll, takes the root itself as expandRootFl,
 * then looks up expand_tv. It constructs the binding only when every lookup succeeds. A missing ID
 * ends in a NullPointerException naming it, so no field of a returned binding is null.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class LayoutExpandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView expandContentTv;

    @NonNull
    public final LinearLayout expandLl;

    /**
     * Holds the same object as rootView, since bind assigns the root to both.
     */
    @NonNull
    public final FrameLayout expandRootFl;

    @NonNull
    public final TextView expandTv;

    private LayoutExpandBinding(@NonNull FrameLayout rootView, @NonNull TextView expandContentTv,
                                @NonNull LinearLayout expandLl, @NonNull FrameLayout expandRootFl,
                                @NonNull TextView expandTv) {
        this.rootView = rootView;
        this.expandContentTv = expandContentTv;
        this.expandLl = expandLl;
        this.expandRootFl = expandRootFl;
        this.expandTv = expandTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpandBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params. addView below attaches
        // the view when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpandBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.expand_content_tv;
            TextView expandContentTv = rootView.findViewById(id);
            if (expandContentTv == null) {
                break missingId;
            }

            id = R.id.expand_ll;
            LinearLayout expandLl = rootView.findViewById(id);
            if (expandLl == null) {
                break missingId;
            }

            // No lookup is done for this field; the root itself is used. This cast runs before
            // expand_tv is checked, so a non-FrameLayout root throws ClassCastException even if
            // expand_tv is missing.
            FrameLayout expandRootFl = (FrameLayout) rootView;

            id = R.id.expand_tv;
            TextView expandTv = rootView.findViewById(id);
            if (expandTv == null) {
                break missingId;
            }

            return new LayoutExpandBinding((FrameLayout) rootView, expandContentTv, expandLl,
                    expandRootFl, expandTv);
        }
        // id still holds the last ID tried, which is the one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
