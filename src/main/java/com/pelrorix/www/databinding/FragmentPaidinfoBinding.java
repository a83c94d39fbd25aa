/*
 * Holds typed references to the views of the fragment_paidinfo layout, whose root is a
 * LinearLayout, so callers reach them without repeated lookups. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child by id in a fixed order,
 * wraps the included toolbar in its own ToolbarPublicBinding, and builds the holder only when
 * nothing is missing. A missing child makes bind throw with that child's resource name, so it
 * never returns a partly filled binding.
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

public final class FragmentPaidinfoBinding implements ViewBinding {
  /**
   * The root of the layout file.
   */
  private final LinearLayout rootView;

  public final TextView gmfw;

  /**
   * The included toolbar is exposed as a nested binding rather than a bare View, so its own
   * children are reached through this object.
   */
  public final ToolbarPublicBinding toolbarPublic;

  public final TextView tvCancel;

  public final TextView tvChatorrefund;

  public final TextView tvGmsc;

  public final TextView tvLeft;

  public final TextView tvPrice;

  public final TextView tvRight;

  public final TextView tvTopType;

  public final TextView tvUserName;

  public final TextView tvUserNameType;

  public final TextView tvXdtime;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private FragmentPaidinfoBinding(@NonNull LinearLayout rootView, TextView gmfw,
      ToolbarPublicBinding toolbarPublic, TextView tvCancel, TextView tvChatorrefund,
      TextView tvGmsc, TextView tvLeft, TextView tvPrice, TextView tvRight, TextView tvTopType,
      TextView tvUserName, TextView tvUserNameType, TextView tvXdtime) {
    this.rootView = rootView;
    this.gmfw = gmfw;
    this.toolbarPublic = toolbarPublic;
    this.tvCancel = tvCancel;
    this.tvChatorrefund = tvChatorrefund;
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
  public static FragmentPaidinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent, which bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_paidinfo, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidinfoBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id.
    int id;
    // If tv_price is the first absent id, id still holds R.id.tv_price when control leaves the
    // block, and the message names that view.
    missingId: {
      id = R.id.gmfw;
      TextView gmfw = rootView.findViewById(id);
      if (gmfw == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups, so it
      // happens even if a later id turns out to be missing.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chatorrefund;
      TextView tvChatorrefund = rootView.findViewById(id);
      if (tvChatorrefund == null) {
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

      // The cast assumes a LinearLayout root. Binding a view of another type throws
      // ClassCastException, but only after all child lookups have succeeded.
      return new FragmentPaidinfoBinding((LinearLayout) rootView, gmfw, binding_toolbarPublic,
          tvCancel, tvChatorrefund, tvGmsc, tvLeft, tvPrice, tvRight, tvTopType, tvUserName,
          tvUserNameType, tvXdtime);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal that the view tree does not match fragment_personaldata's
    // sibling layout here, fragment_paidinfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
