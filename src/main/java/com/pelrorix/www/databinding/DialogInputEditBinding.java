/*
 * Binds the views of the dialog_input_edit layout, including an EditText and a text view named
 * tvContentTextLength, to final fields. inflate creates the tree and passes it to bind, which
 * resolves six IDs in a fixed order and throws on the first missing one. The seventh field,
 * rlOutsideView, is not looked up by ID, so it can never be the cause of that exception.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogInputEditBinding implements ViewBinding {
  /**
   * The same object as rlOutsideView once bind has run, since both are set from the view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confrimBtn;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Typed and cast as LinearLayout in bind, so the layout's rl_inputdlg_view view must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlInputdlgView;

  @NonNull
  public final RelativeLayout rlOutsideView;

  @NonNull
  public final TextView tvContentTextLength;

  /**
   * Only bind calls this, after every looked-up view is known to be non-null.
   */
  private DialogInputEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confrimBtn, @NonNull EditText etInputMessage,
      @NonNull FrameLayout flSend, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout rlInputdlgView, @NonNull RelativeLayout rlOutsideView,
      @NonNull TextView tvContentTextLength) {
    this.rootView = rootView;
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.flSend = flSend;
    this.llEdit = llEdit;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
    this.tvContentTextLength = tvContentTextLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the result is the layout's root; the optional attach
    // comes next.
    View root = inflater.inflate(R.layout.dialog_input_edit, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEditBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block when a lookup fails.
    int id;
    missingId: {
      id = R.id.confrim_btn;
      TextView confrimBtn = (TextView) rootView.findViewById(id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = (EditText) rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = (FrameLayout) rootView.findViewById(id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_inputdlg_view;
      LinearLayout rlInputdlgView = (LinearLayout) rootView.findViewById(id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // The outside view is the root layout itself.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      // If tvContentTextLength is missing, the five lookups before it and the root assignment
      // succeed, id becomes R.id.tvContentTextLength, and that name is reported.
      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = (TextView) rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      // rootView was already cast to RelativeLayout for rlOutsideView, so by here this cast is
      // known to succeed.
      return new DialogInputEditBinding((RelativeLayout) rootView, confrimBtn, etInputMessage,
          flSend, llEdit, rlInputdlgView, rlOutsideView, tvContentTextLength);
    }
    // getResourceName converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
