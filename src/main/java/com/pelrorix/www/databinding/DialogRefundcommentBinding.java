/*
 * Binds the dialog_refundcomment layout, rooted in a RelativeLayout, to seven child views: two
 * buttons, a CheckBox, two TextViews, an ImageView and an inner RelativeLayout. The inflate
 * overloads create the views from that layout and always finish in bind. bind resolves each ID in
 * declaration order and builds the binding only when none is missing. The fields are final and
 * public, so callers attach listeners and text directly through this object.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogRefundcommentBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found under rl_close, separately from ivClose; both IDs must exist, or bind throws.
   */
  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView title;

  private DialogRefundcommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk, @NonNull CheckBox cb,
      @NonNull TextView content, @NonNull ImageView ivClose, @NonNull RelativeLayout rlClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.cb = cb;
    this.content = content;
    this.ivClose = ivClose;
    this.rlClose = rlClose;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only derives layout params; addView below attaches the view when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_refundcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundcommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is bt_cancel, bt_ok, cb, content, iv_close, rl_close, title. If cb and title are
      // both missing, the exception names cb.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only when all seven lookups succeed.
      return new DialogRefundcommentBinding((RelativeLayout) rootView, btCancel, btOk, cb, content,
          ivClose, rlClose, title);
    }
    // id holds the ID whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
