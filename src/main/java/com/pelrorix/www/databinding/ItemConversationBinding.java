/*
 * Gives typed access to the five required child views of the item_conversation layout, whose root
 * is a LinearLayout: one image and four text views. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up each child by ID in a fixed order. bind then either builds
 * the binding through the private constructor or throws a NullPointerException naming the first
 * child that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after all five views have been found, which is why every field can be
   * non-null.
   */
  private ItemConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imIcon, @NonNull TextView tvDel, @NonNull TextView tvGz,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.tvDel = tvDel;
    this.tvGz = tvGz;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater create layout params suited to
    // parent without adding the root to it; the explicit addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it at the failing view. If tv_gz and
    // tv_title are both missing, for example, tv_gz is the one reported, because it is checked
    // first.
    missingId: {
      id = R.id.im_icon;
      ShapeableImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind received another view
      // type.
      return new ItemConversationBinding((LinearLayout) rootView, imIcon, tvDel, tvGz, tvTitle,
          tvUserName);
    }
    // getResourceName maps the numeric ID held in id to its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
