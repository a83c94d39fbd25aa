/*
 * Binds the views of the fragment_dialogdynamicdetails layout to typed, final fields so callers
 * can reach them without their own lookups. Either inflate method builds the view tree and hands
 * its root to bind, and bind can also be called directly on a tree that is already inflated. bind
 * finds each required child by ID in a fixed order, and it builds an instance only when every
 * lookup succeeds. The first ID that is not found stops the lookups, and bind throws an exception
 * naming that resource instead of returning.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;

public final class FragmentDialogdynamicdetailsBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to RelativeLayout in bind and returned by getRoot; every public
     * field points at a descendant of this view or at the view itself, because findViewById
     * searches the view and all its children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flList;

    @NonNull
    public final FrameLayout flSend;

    /**
     * The declared type is HolderSettleView, so the view carrying the holdView ID must be of that
     * type or bind fails when it assigns the lookup result.
     */
    @NonNull
    public final HolderSettleView holdView;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rlButtom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvContentTextLength;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final ImageView tvSd;

    @NonNull
    public final TextView tvShowcontont;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all
     * fifteen lookups have returned non-null views.
     */
    private FragmentDialogdynamicdetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etContent, @NonNull FrameLayout flList, @NonNull FrameLayout flSend,
            @NonNull HolderSettleView holdView, @NonNull LinearLayout llEdit,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlButtom,
            @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ImageView tvCancel, @NonNull TextView tvContentTextLength,
            @NonNull TextView tvDel, @NonNull ImageView tvSd, @NonNull TextView tvShowcontont,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.flList = flList;
        this.flSend = flSend;
        this.holdView = holdView;
        this.llEdit = llEdit;
        this.recyclerView = recyclerView;
        this.rlButtom = rlButtom;
        this.rlTop = rlTop;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCancel = tvCancel;
        this.tvContentTextLength = tvContentTextLength;
        this.tvDel = tvDel;
        this.tvSd = tvSd;
        this.tvShowcontont = tvShowcontont;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogdynamicdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root element have no parent
        // to resolve against, and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogdynamicdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the inflated view itself
        // rather than the parent, and bind gets the right root; the parent is used only to build
        // layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_dialogdynamicdetails, parent, false);
        if (attachToParent) {
            // The view is added only after inflation finishes, which gives the same result as
            // attaching during inflate but keeps root pointing at the new view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogdynamicdetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each null lookup breaks out of this labelled block, which skips the constructor call and
        // falls through to the throw below; the order of lookups sets which missing view gets
        // reported when several are absent.
        missingId: {
            id = R.id.etContent;
            // findViewById infers its return type from the assignment, so a view with this ID but
            // a type other than EditText throws ClassCastException here instead of taking the
            // missing-ID path.
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fl_list;
            FrameLayout flList = rootView.findViewById(id);
            if (flList == null) {
                break missingId;
            }

            id = R.id.fl_send;
            FrameLayout flSend = rootView.findViewById(id);
            if (flSend == null) {
                break missingId;
            }

            id = R.id.holdView;
            HolderSettleView holdView = rootView.findViewById(id);
            if (holdView == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_buttom;
            LinearLayout rlButtom = rootView.findViewById(id);
            if (rlButtom == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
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

            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_sd;
            ImageView tvSd = rootView.findViewById(id);
            if (tvSd == null) {
                break missingId;
            }

            id = R.id.tv_showcontont;
            TextView tvShowcontont = rootView.findViewById(id);
            if (tvShowcontont == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found; the cast also requires the root
            // passed in to be a RelativeLayout.
            return new FragmentDialogdynamicdetailsBinding((RelativeLayout) rootView, etContent,
                    flList, flSend, holdView, llEdit, recyclerView, rlButtom, rlTop,
                    swipeRefreshLayout, tvCancel, tvContentTextLength, tvDel, tvSd, tvShowcontont,
                    tvTitle);
        }
        // Example: if fl_send is absent but etContent and fl_list exist, id still holds
        // R.id.fl_send at the break, and getResourceName turns it into the full package:id/fl_send
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown on the first missing view only; views after it in lookup order are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
