/*
 * Binds the item_message layout, a LinearLayout row, to ten typed fields: a roundcornerimageview,
 * two RelativeLayout boxes, a FrameLayout and six text views. Inflation and binding share one
 * route: inflate creates the tree, bind resolves every id beneath the root in field order, and the
 * private constructor stores the results. A binding object is produced only when all ten views
 * exist. A layout lacking any of them ends in a NullPointerException naming the first absent id.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final RelativeLayout boxNoread;

  @NotNull
  public final FrameLayout flLeft;

  @NotNull
  public final roundcornerimageview imUserIcon;

  @NotNull
  public final RelativeLayout rlTop;

  @NotNull
  public final TextView tvContont;

  @NotNull
  public final TextView tvDelete;

  @NotNull
  public final TextView tvTime;

  @NotNull
  public final TextView tvTop;

  @NotNull
  public final TextView tvUserName;

  @NotNull
  public final TextView txtNoread;

  /**
   * Private so that instances come only from bind, which ensures every argument was found
   * non-null.
   */
  private ItemMessageBinding(@NotNull LinearLayout rootView, @NotNull RelativeLayout boxNoread,
      @NotNull FrameLayout flLeft, @NotNull roundcornerimageview imUserIcon,
      @NotNull RelativeLayout rlTop, @NotNull TextView tvContont, @NotNull TextView tvDelete,
      @NotNull TextView tvTime, @NotNull TextView tvTop, @NotNull TextView tvUserName,
      @NotNull TextView txtNoread) {
    this.rootView = rootView;
    this.boxNoread = boxNoread;
    this.flLeft = flLeft;
    this.imUserIcon = imUserIcon;
    this.rlTop = rlTop;
    this.tvContont = tvContont;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUserName = tvUserName;
    this.txtNoread = txtNoread;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMessageBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMessageBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMessageBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in order. For example, if tv_delete is absent, box_noread through
    // tv_contont succeed, id is left at R.id.tv_delete, and the remaining four lookups never run.
    missingId: {
      id = R.id.box_noread;
      RelativeLayout boxNoread = rootView.findViewById(id);
      if (boxNoread == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt_noread;
      TextView txtNoread = rootView.findViewById(id);
      if (txtNoread == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Binding a view of another type
      // throws ClassCastException here, after all lookups have passed.
      return new ItemMessageBinding((LinearLayout) rootView, boxNoread, flLeft, imUserIcon, rlTop,
          tvContont, tvDelete, tvTime, tvTop, tvUserName, txtNoread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that does not match these fields, and carries the
    // resource name of the missing view in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
