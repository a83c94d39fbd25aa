/*
 * Binds the fragment_consultant layout: a LinearLayout root with images, text and LinearLayouts, a
 * RecyclerView, a SwipeRefreshLayout, a plain View, and an included toolbar wrapped in
 * ToolbarPublicBinding. The inflate overloads create the hierarchy and call bind. bind resolves
 * the thirteen required IDs in order and throws on the first one that is absent. bind only finds
 * the views, so any adapter, layout manager or refresh listener must be set by whoever holds the
 * returned binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentConsultantBinding implements ViewBinding {
  /**
   * The value getRoot returns: the view given to bind, cast to LinearLayout at the end of a
   * successful bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCenter;

  @NonNull
  public final ImageView imLeft;

  @NonNull
  public final ImageView imScreen;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Found by ID only; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by ID only; bind attaches no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar; its children are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvAddrs;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvScreen;

  /**
   * Holds the view whose ID is view and is typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller.
   */
  private FragmentConsultantBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCenter,
      @NonNull ImageView imLeft, @NonNull ImageView imScreen, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvAddrs,
      @NonNull TextView tvLeft, @NonNull TextView tvScreen, @NonNull View view) {
    this.rootView = rootView;
    this.imCenter = imCenter;
    this.imLeft = imLeft;
    this.imScreen = imScreen;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarPublic = toolbarPublic;
    this.tvAddrs = tvAddrs;
    this.tvLeft = tvLeft;
    this.tvScreen = tvScreen;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root that bind expects.
    // Attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_consultant, parent, false);
    // Needs a non-null parent when true; a null parent with true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; its value at the moment of a break is the ID that gets
    // reported.
    int id;
    // Breaking out of this block skips construction and falls through to the throw. If
    // swipe_refresh_layout is absent, for example, lookups stop there and toolbarPublic is never
    // bound.
    missingId: {
      id = R.id.im_center;
      ImageView imCenter = rootView.findViewById(R.id.im_center);
      if (imCenter == null) {
        break missingId;
      }

      id = R.id.im_left;
      ImageView imLeft = rootView.findViewById(R.id.im_left);
      if (imLeft == null) {
        break missingId;
      }

      id = R.id.im_screen;
      ImageView imScreen = rootView.findViewById(R.id.im_screen);
      if (imScreen == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findViewById searches the whole subtree, so this view may sit at any depth under the root.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate out of this method as they are.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_addrs;
      TextView tvAddrs = rootView.findViewById(R.id.tv_addrs);
      if (tvAddrs == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(R.id.tv_screen);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentConsultantBinding((LinearLayout) rootView, imCenter, imLeft, imScreen,
          llCenter, llLeft, llRight, recyclerView, swipeRefreshLayout, binding_toolbarPublic,
          tvAddrs, tvLeft, tvScreen, view);
    }
    // Produces the package:id/entry form, so a missing tv_addrs reports a message ending in
    // ":id/tv_addrs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
