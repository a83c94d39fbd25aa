/*
 * Gives typed access, through final fields, to the seven views of the dialog_comment layout: two
 * buttons, a check box, two text views, a close image and the RelativeLayout rl_close. inflate
 * builds the tree and hands it to bind. bind looks the views up in declaration order and
 * constructs the binding only when none is missing; otherwise it throws with the missing view's
 * resource name.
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

/**
 * 普通两个按钮弹框
 */
public final class DialogCommentBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogCommentBinding(@NonNull RelativeLayout rootView,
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
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. When a parent is given it only supplies layout parameters, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path knows which ID was being resolved.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = (AppCompatButton) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = (AppCompatButton) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // Short IDs such as cb, content and title are resolved the same way, and any of them missing
      // stops the chain at that point.
      id = R.id.cb;
      CheckBox cb = (CheckBox) rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; otherwise the cast throws.
      return new DialogCommentBinding((RelativeLayout) rootView, btCancel, btOk, cb, content,
          ivClose, rlClose, title);
    }
    // For example, if iv_close is absent, bt_cancel, bt_ok, cb and content are found first, id is
    // left as R.id.iv_close, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
