/*
 * Binds the send_conversation_dialog layout to typed fields: inflate builds the view tree, then
 * bind looks up the close image and the two LinearLayout containers by id and wraps them with the
 * root. Every lookup must succeed, so a binding either holds all three views or is never created,
 * and the first missing id becomes a NullPointerException naming that resource. The root is cast
 * to LinearLayout, so the layout's top element must be one.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class SendConversationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llProblem;

  private SendConversationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imClose,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llProblem) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.llDynamic = llDynamic;
    this.llProblem = llProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendConversationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendConversationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done by hand below, which lets a null parent work as long as attachToParent is false.
    View root = inflater.inflate(R.layout.send_conversation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendConversationDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = rootView.findViewById(id);
      if (llProblem == null) {
        break missingId;
      }

      // The cast happens only after all three ids are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new SendConversationDialogBinding((LinearLayout) rootView, imClose, llDynamic,
          llProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
