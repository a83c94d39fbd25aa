/*
 * Binds the fragment_dynamicdetails layout's child views to typed, final fields behind a single
 * root. Both inflate overloads build the tree and pass its root to bind, which can also wrap a
 * tree that already exists. bind requires sixteen views by ID, tv_list among them, and looks them
 * up one after another. It returns a new instance only if none is missing, and it throws on the
 * first ID that is not found.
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

public final class FragmentDynamicdetailsBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind received, handed back by getRoot; each public field refers to a
     * view inside this tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flList;

    @NonNull
    public final FrameLayout flSend;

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

    /**
     * Checked in bind right after tv_del and before tv_sd, so a layout lacking it fails there with
     * the tv_list name.
     */
    @NonNull
    public final TextView tvList;

    @NonNull
    public final ImageView tvSd;

    @NonNull
    public final TextView tvShowcontont;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances exist only through bind, which means every field of a live instance is
     * non-null.
     */
    private FragmentDynamicdetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etContent, @NonNull FrameLayout flList, @NonNull FrameLayout flSend,
            @NonNull HolderSettleView holdView, @NonNull LinearLayout llEdit,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlButtom,
            @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ImageView tvCancel, @NonNull TextView tvContentTextLength,
            @NonNull TextView tvDel, @NonNull TextView tvList, @NonNull ImageView tvSd,
            @NonNull TextView tvShowcontont, @NonNull TextView tvTitle) {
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
        this.tvList = tvList;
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
    public static FragmentDynamicdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's layout_ attributes are not applied against
        // any container until a caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated view and not the parent;
        // attaching is done separately below. Passing true for attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_dynamicdetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicdetailsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, once the block is left early, it identifies the
        // failing view.
        int id;
        // A null result from any lookup breaks out here, skipping construction and reaching the
        // exception; with several views absent, only the first in this sequence is reported.
        missingId: {
            id = R.id.etContent;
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
            // The generic findViewById casts at this assignment, so a view with this ID of another
            // type throws ClassCastException rather than reporting a missing ID.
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

            id = R.id.tv_list;
            TextView tvList = rootView.findViewById(id);
            if (tvList == null) {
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

            // Only reached after all sixteen lookups succeed; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new FragmentDynamicdetailsBinding((RelativeLayout) rootView, etContent, flList,
                    flSend, holdView, llEdit, recyclerView, rlButtom, rlTop, swipeRefreshLayout,
                    tvCancel, tvContentTextLength, tvDel, tvList, tvSd, tvShowcontont, tvTitle);
        }
        // getResourceName maps the numeric ID to its full package:id/entry name; for example, a
        // layout without tv_list gives a name ending in id/tv_list.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view through a NullPointerException whose message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
