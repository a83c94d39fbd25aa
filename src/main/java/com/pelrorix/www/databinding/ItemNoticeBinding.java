/*
 * Wraps the item_notice layout: the root RelativeLayout plus seven child views, each exposed as a
 * public final field. The children are a RelativeLayout, a FrameLayout, a roundcornerimageview and
 * four TextViews. inflate creates the view tree and passes it to bind. bind resolves every child
 * by id in field order and constructs the binding only when all seven are present; otherwise it
 * throws with the name of the first absent id.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxNoread;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvTimetime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtNoread;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxNoread, @NonNull FrameLayout flLeft,
      @NonNull roundcornerimageview imUserIcon, @NonNull TextView tvContont,
      @NonNull TextView tvTimetime, @NonNull TextView tvUserName, @NonNull TextView txtNoread) {
    this.rootView = rootView;
    this.boxNoread = boxNoread;
    this.flLeft = flLeft;
    this.imUserIcon = imUserIcon;
    this.tvContont = tvContont;
    this.tvTimetime = tvTimetime;
    this.tvUserName = tvUserName;
    this.txtNoread = txtNoread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; addView below does the
    // attaching and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // For example, if box_noread and fl_left are found but im_userIcon is not, id still holds
      // the im_userIcon id when the block is left, so the message names it and the later ids are
      // never searched.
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
      // findViewById is generic, so a view with this id whose class is not roundcornerimageview
      // throws ClassCastException on this assignment instead of yielding null.
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_timetime;
      TextView tvTimetime = rootView.findViewById(id);
      if (tvTimetime == null) {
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

      return new ItemNoticeBinding((RelativeLayout) rootView, boxNoread, flLeft, imUserIcon,
          tvContont, tvTimetime, tvUserName, txtNoread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
