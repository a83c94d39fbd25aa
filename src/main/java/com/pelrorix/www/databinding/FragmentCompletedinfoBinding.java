/*
 * Maps the fragment_completedinfo layout onto typed fields: a LinearLayout root, eleven TextViews
 * and a nested ToolbarPublicBinding for the included toolbar. Callers either inflate the layout or
 * pass an existing root to bind, and both paths end in bind. bind checks each required ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Only a fully
 * resolved set of views produces an instance, and its fields never change afterwards.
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

public final class FragmentCompletedinfoBinding implements ViewBinding {
  /**
   * The value getRoot returns: the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gmfw;

  /**
   * Wraps the included toolbar in its own binding instead of exposing the raw view, so toolbar
   * children are reached as fields of toolbarPublic.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvChatorrefund;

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
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentCompletedinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView gmfw,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvChatorrefund,
      @NonNull TextView tvFkTime, @NonNull TextView tvGmsc, @NonNull TextView tvLeft,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvTopType,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameType,
      @NonNull TextView tvXdtime) {
    this.rootView = rootView;
    this.gmfw = gmfw;
    this.toolbarPublic = toolbarPublic;
    this.tvChatorrefund = tvChatorrefund;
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
  public static FragmentCompletedinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater still uses parent to build layout params and returns the
    // layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_completedinfo, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedinfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw, with id naming the
    // missing view. A missing tv_chatorrefund, for example, ends the search before tv_fk_time is
    // checked.
    missingId: {
      id = R.id.gmfw;
      TextView gmfw = rootView.findViewById(R.id.gmfw);
      if (gmfw == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the toolbar
      // surfaces from that call before any later ID here is checked.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_chatorrefund;
      TextView tvChatorrefund = rootView.findViewById(R.id.tv_chatorrefund);
      if (tvChatorrefund == null) {
        break missingId;
      }

      id = R.id.tv_fk_time;
      TextView tvFkTime = rootView.findViewById(R.id.tv_fk_time);
      if (tvFkTime == null) {
        break missingId;
      }

      id = R.id.tv_gmsc;
      TextView tvGmsc = rootView.findViewById(R.id.tv_gmsc);
      if (tvGmsc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_top_type;
      TextView tvTopType = rootView.findViewById(R.id.tv_top_type);
      if (tvTopType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_type;
      TextView tvUserNameType = rootView.findViewById(R.id.tv_user_name_type);
      if (tvUserNameType == null) {
        break missingId;
      }

      id = R.id.tv_xdtime;
      TextView tvXdtime = rootView.findViewById(R.id.tv_xdtime);
      if (tvXdtime == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every ID has been found.
      return new FragmentCompletedinfoBinding((LinearLayout) rootView, gmfw,
          binding_toolbarPublic, tvChatorrefund, tvFkTime, tvGmsc, tvLeft, tvPrice, tvRight,
          tvTopType, tvUserName, tvUserNameType, tvXdtime);
    }
    // Converts the numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
