/*
 * Binds the fragment_evaluate layout's views to typed, final fields, one of which holds a nested
 * ToolbarPublicBinding instead of a plain view. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up eleven required IDs in order and wraps the toolbar view in its
 * own binding partway through. Only when every lookup succeeds does it return an instance, and
 * otherwise it throws naming the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentEvaluateBinding implements ViewBinding {
    /**
     * The RelativeLayout root that bind received, returned by getRoot.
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
    public final LinearLayout llEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rlButtom;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds a binding object, not a View; bind builds it from the view with the toolbarPublic ID.
     */
    @NonNull
    public final ToolbarPublicBinding toolbarPublic;

    @NonNull
    public final TextView tvContentTextLength;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvShowcontont;

    /**
     * Private, so instances are only made by bind after every required view, including the
     * toolbar, has been found.
     */
    private FragmentEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
            @NonNull FrameLayout flList, @NonNull FrameLayout flSend, @NonNull LinearLayout llEdit,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlButtom,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvContentTextLength,
            @NonNull TextView tvDel, @NonNull TextView tvShowcontont) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.flList = flList;
        this.flSend = flSend;
        this.llEdit = llEdit;
        this.recyclerView = recyclerView;
        this.rlButtom = rlButtom;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarPublic = toolbarPublic;
        this.tvContentTextLength = tvContentTextLength;
        this.tvDel = tvDel;
        this.tvShowcontont = tvShowcontont;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view is returned, not the parent; attaching
        // happens in the next step, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluateBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after an early break the exception can name it.
        int id;
        // Any null lookup breaks out of this block, skips the constructor and reaches the throw;
        // with several views absent, the first one in lookup order is reported.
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

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbarPublic;
            // Looked up as a plain View, because only its presence is checked here before it is
            // passed to the nested binding.
            View toolbarPublic = rootView.findViewById(id);
            if (toolbarPublic == null) {
                break missingId;
            }
            // The nested bind runs before tvContentTextLength, tv_del and tv_showcontont are
            // looked up, so anything it throws surfaces before those IDs are checked.
            ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

            id = R.id.tv_showcontont;
            TextView tvShowcontont = rootView.findViewById(id);
            if (tvShowcontont == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new FragmentEvaluateBinding((RelativeLayout) rootView, etContent, flList, flSend,
                    llEdit, recyclerView, rlButtom, swipeRefreshLayout, binding_toolbarPublic,
                    tvContentTextLength, tvDel, tvShowcontont);
        }
        // Turns the last ID tried into its full resource name; for example, a layout without
        // tv_del yields a name ending in id/tv_del.
        String missingId = rootView.getResources().getResourceName(id);
        // Stops at the first missing view, so later views in the order are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
