/*
 * Binds the item_message_visitor layout, a LinearLayout row with a roundcornerimageview, two text
 * views and a plain view_message View. inflate builds the tree, and bind resolves im_userIcon,
 * tv_user_name, tv_visitor_time and view_message in that order, throwing for the first one
 * missing. The private constructor runs only when all four are found, so each public field is
 * non-null afterward.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMessageVisitorBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final roundcornerimageview imUserIcon;

  @NotNull
  public final TextView tvUserName;

  @NotNull
  public final TextView tvVisitorTime;

  /**
   * Declared as View, so the lookup accepts whatever view class the layout uses for view_message.
   */
  @NotNull
  public final View viewMessage;

  private ItemMessageVisitorBinding(@NotNull LinearLayout rootView,
      @NotNull roundcornerimageview imUserIcon, @NotNull TextView tvUserName,
      @NotNull TextView tvVisitorTime, @NotNull View viewMessage) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.tvUserName = tvUserName;
    this.tvVisitorTime = tvVisitorTime;
    this.viewMessage = viewMessage;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMessageVisitorBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMessageVisitorBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the item itself; when attachment is requested, it
    // happens next through addView.
    View root = inflater.inflate(R.layout.item_message_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMessageVisitorBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a layout with only im_userIcon and tv_user_name passes two checks and throws
    // naming tv_visitor_time; view_message is never checked.
    missingId: {
      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_time;
      TextView tvVisitorTime = rootView.findViewById(id);
      if (tvVisitorTime == null) {
        break missingId;
      }

      id = R.id.view_message;
      View viewMessage = rootView.findViewById(id);
      if (viewMessage == null) {
        break missingId;
      }

      return new ItemMessageVisitorBinding((LinearLayout) rootView, imUserIcon, tvUserName,
          tvVisitorTime, viewMessage);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
