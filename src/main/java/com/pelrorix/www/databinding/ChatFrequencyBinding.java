package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file {@code layout/chat_frequency.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class ChatFrequencyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference field for the View with ID {@code bt_ok}.
   */
  @NonNull
  public final AppCompatButton btOk;

  /**
   * A reference field for the View with ID {@code im_close}.
   */
  @NonNull
  public final ImageView imClose;

  private ChatFrequencyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btOk,
      @NonNull ImageView imClose) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.imClose = imClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ChatFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bt_ok is checked before im_close. If both are missing, only bt_ok is named in the exception.
   */
  @NonNull
  public static ChatFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_ok;
      // The view with ID bt_ok must be an AppCompatButton or a subclass of it. Any other type
      // throws ClassCastException at this assignment.
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      return new ChatFrequencyBinding((LinearLayout) rootView, btOk, imClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
