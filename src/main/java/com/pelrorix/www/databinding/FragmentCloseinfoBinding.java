/*
 * Gives typed access to the views of fragment_closeinfo: a LinearLayout root holding TextViews,
 * two LinearLayouts and an included toolbar. The inflate methods create the hierarchy and pass it
 * to bind, which resolves each required ID in order and throws as soon as one is missing, naming
 * that ID. The toolbar is not stored as a raw view: bind wraps it in its own ToolbarPublicBinding,
 * so its inner views are reached through that nested object. The root is cast to LinearLayout only
 * after every lookup has succeeded.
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

public final class FragmentCloseinfoBinding implements ViewBinding {
  /**
   * The value getRoot returns: the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gmfw;

  @NonNull
  public final LinearLayout llFkTime;

  @NonNull
  public final LinearLayout llTktime;

  /**
   * A nested binding over the included toolbar, not a View; the toolbar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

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
  public final TextView tvTkTime;

  @NonNull
  public final TextView tvTopType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameType;

  @NonNull
  public final TextView tvXdtime;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private FragmentCloseinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView gmfw,
      @NonNull LinearLayout llFkTime, @NonNull LinearLayout llTktime,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvFkTime,
      @NonNull TextView tvGmsc, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvRight, @NonNull TextView tvTkTime, @NonNull TextView tvTopType,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameType, @NonNull TextView tvXdtime) {
    this.rootView = rootView;
    this.gmfw = gmfw;
    this.llFkTime = llFkTime;
    this.llTktime = llTktime;
    this.toolbarPublic = toolbarPublic;
    this.tvFkTime = tvFkTime;
    this.tvGmsc = tvGmsc;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTkTime = tvTkTime;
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
  public static FragmentCloseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout's own root rather than the parent.
    // Attachment, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_closeinfo, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseinfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, with id still set to the failing view's
    // ID. A partial binding is never returned.
    missingId: {
      id = R.id.gmfw;
      TextView gmfw = rootView.findViewById(R.id.gmfw);
      if (gmfw == null) {
        break missingId;
      }

      id = R.id.ll_fk_time;
      LinearLayout llFkTime = rootView.findViewById(R.id.ll_fk_time);
      if (llFkTime == null) {
        break missingId;
      }

      id = R.id.ll_tktime;
      LinearLayout llTktime = rootView.findViewById(R.id.ll_tktime);
      if (llTktime == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      // Found as a plain View and handed to ToolbarPublicBinding.bind. Any exception that call
      // throws for views missing inside the toolbar propagates out of this method as it is.
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

      id = R.id.tv_tk_time;
      TextView tvTkTime = rootView.findViewById(R.id.tv_tk_time);
      if (tvTkTime == null) {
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

      // The cast to LinearLayout happens only here, so a root of another type fails with
      // ClassCastException, and only after all lookups succeed.
      return new FragmentCloseinfoBinding((LinearLayout) rootView, gmfw, llFkTime, llTktime,
          binding_toolbarPublic, tvFkTime, tvGmsc, tvLeft, tvPrice, tvRight, tvTkTime, tvTopType,
          tvUserName, tvUserNameType, tvXdtime);
    }
    // Converts the numeric ID to its resource name. A missing tv_price, for example, reports a
    // message ending in ":id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
