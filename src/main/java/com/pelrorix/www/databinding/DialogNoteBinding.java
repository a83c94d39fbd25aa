/*
 * Binds the dialog_note layout to two buttons, an EditText, and three TextViews under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind resolves six IDs
 * in a fixed order and constructs the binding only when all are present. It shares every view ID
 * with the self-introduction dialog binding and adds tv_title, so the same ID names resolve in
 * both layouts.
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

public final class DialogNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the view found under bt_cancel must be that class or a
   * subclass for the assignment in bind to hold.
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

  /**
   * Found by tv_title, the only ID here that the self-introduction dialog binding does not also
   * look up.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogNoteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btOk, @NonNull EditText etContent,
      @NonNull TextView tvContentTextLength, @NonNull TextView tvJshs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etContent = etContent;
    this.tvContentTextLength = tvContentTextLength;
    this.tvJshs = tvJshs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run cancel, ok, content, length label, tv_jshs, title. With etContent and tv_title
      // both absent, etContent is named because it is tested earlier.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass.
      return new DialogNoteBinding((LinearLayout) rootView, btCancel, btOk, etContent,
          tvContentTextLength, tvJshs, tvTitle);
    }
    // The failed id becomes a resource name so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
