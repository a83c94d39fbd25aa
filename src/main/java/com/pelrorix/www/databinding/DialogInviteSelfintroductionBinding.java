/*
 * Binds the dialog_invite_selfintroduction layout to two buttons, an EditText, and two TextViews
 * beneath a LinearLayout root. inflate creates the views from that layout and hands the root to
 * bind. bind resolves each ID in turn and builds the binding only when all five are found. The
 * fields are final and public, so callers wire listeners directly on btCancel, btOk and etContent
 * through this object.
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

public final class DialogInviteSelfintroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bt_cancel and bt_ok are looked up as AppCompatButton, so the layout must declare views of that
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentTextLength;

  @NonNull
  public final TextView tvJshs;

  private DialogInviteSelfintroductionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk, @NonNull EditText etContent,
      @NonNull TextView tvContentTextLength, @NonNull TextView tvJshs) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etContent = etContent;
    this.tvContentTextLength = tvContentTextLength;
    this.tvJshs = tvJshs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelfintroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached for the caller to use as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelfintroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; the view joins it solely through the
    // addView below, and a null parent there with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_invite_selfintroduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelfintroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is cancel, ok, content field, length label, tv_jshs. With bt_ok and tv_jshs
      // both missing, bt_ok is reported.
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

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      id = R.id.tv_jshs;
      TextView tvJshs = rootView.findViewById(id);
      if (tvJshs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five views are found.
      return new DialogInviteSelfintroductionBinding((LinearLayout) rootView, btCancel, btOk,
          etContent, tvContentTextLength, tvJshs);
    }
    // The failed id becomes a resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
