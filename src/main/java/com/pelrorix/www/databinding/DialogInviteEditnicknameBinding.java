/*
 * Binds the four views of the dialog_invite_editnickname layout, two buttons, an EditText and a
 * TextView, to final fields under a LinearLayout root. inflate produces the tree and passes it to
 * bind. bind resolves the IDs in order and either returns a fully filled instance or throws with
 * the name of the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogInviteEditnicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final EditText etContont;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private DialogInviteEditnicknameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk,
      @NonNull EditText etContont, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etContont = etContont;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteEditnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteEditnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind receives the layout's own root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_invite_editnickname, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteEditnicknameBinding bind(@NonNull View rootView) {
    // Left holding the failing ID when a lookup breaks out of the block.
    int id;
    missingId: {
      // bt_cancel and bt_ok are also used by DialogCommentBinding, but findViewById searches only
      // this rootView's tree, so the matches come from this layout.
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

      id = R.id.et_contont;
      EditText etContont = (EditText) rootView.findViewById(id);
      if (etContont == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInviteEditnicknameBinding((LinearLayout) rootView, btCancel, btOk,
          etContont, tvName);
    }
    // For example, if et_contont is missing, both buttons are found, id stays R.id.et_contont, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
