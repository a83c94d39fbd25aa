/*
 * Binds the item_system_report layout. Under a LinearLayout root it exposes a RecyclerView for
 * images, an ExpandLayout for the description, and text views for approve result, time and title.
 * inflate creates the tree and passes it to bind, which checks the five IDs in a fixed order and
 * only then calls the private constructor. Any absent ID ends the search at once and is reported
 * by name in a NullPointerException, so no binding is returned with a null field.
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
import com.pelrorix.www.ui.listenerorconsultant.evaluate.ExpandLayout;

public final class ItemSystemReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvApproveResult;

    @NonNull
    public final ExpandLayout tvDescribe;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemSystemReportBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView rvImage,
                                    @NonNull TextView tvApproveResult,
                                    @NonNull ExpandLayout tvDescribe, @NonNull TextView tvTime,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvImage = rvImage;
        this.tvApproveResult = tvApproveResult;
        this.tvDescribe = tvDescribe;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemReportBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows parent for layout params; the
        // optional addView below attaches the view.
        View root = inflater.inflate(R.layout.item_system_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemReportBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. The break jumps past the return with id still naming the
        // failed view.
        int id;
        missingId:
        {
            id = R.id.rv_image;
            // findViewById searches the root and its descendants, so this view may sit at any
            // depth under the root.
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_approve_result;
            TextView tvApproveResult = rootView.findViewById(id);
            if (tvApproveResult == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            // The found view is cast to ExpandLayout by assignment. A different view type here
            // throws ClassCastException rather than the missing-ID error.
            ExpandLayout tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five views were found; the root must be a LinearLayout for this cast to succeed.
            return new ItemSystemReportBinding((LinearLayout) rootView, rvImage, tvApproveResult,
                    tvDescribe, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
