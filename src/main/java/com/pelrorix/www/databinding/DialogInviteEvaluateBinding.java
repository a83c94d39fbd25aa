/*
 * Binds the dialog_invite_evaluate layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up five required child views by ID and hands them,
 * with the root, to the private constructor. All fields are final and set only there, so a binding
 * refers to the same views for as long as it lives.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.RatingBar;

public final class DialogInviteEvaluateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final TextView tvContentTextLength;

  private DialogInviteEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull EditText etContent, @NonNull ImageView imClose,
      @NonNull RatingBar rb, @NonNull TextView tvContentTextLength) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etContent = etContent;
    this.imClose = imClose;
    this.rb = rb;
    this.tvContentTextLength = tvContentTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build matching layout
    // params without adding the view. Attaching happens just below, so a true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rb;
      RatingBar rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogInviteEvaluateBinding((LinearLayout) rootView, btOk, etContent, imClose, rb,
          tvContentTextLength);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message. For example, if both etContent and rb are absent, etContent is reported because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
