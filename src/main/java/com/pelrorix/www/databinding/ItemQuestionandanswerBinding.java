/*
 * Holds the two text views of a LinearLayout-rooted question-and-answer item after finding them by
 * ID. The inflate overloads create the view tree and pass it to bind. bind either returns a holder
 * with both fields set or throws a NullPointerException naming the missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file item_questionandanswer.xml.
 */
public final class ItemQuestionandanswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once both lookups have returned non-null views.
   */
  private ItemQuestionandanswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContont, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContont = tvContont;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionandanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionandanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the inflated root, while attaching is left to the
    // following step. This keeps the return value the item itself.
    View root = inflater.inflate(R.layout.item_questionandanswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionandanswerBinding bind(@NonNull View rootView) {
    // Left at the last ID tried, which is the missing one when the block is exited early.
    int id;
    missingId: {
      // tv_contont is looked up first, so if both views are absent the exception reports this ID.
      id = R.id.tv_contont;
      TextView tvContont = (TextView) rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemQuestionandanswerBinding((LinearLayout) rootView, tvContont, tvTitle);
    }
    // The readable resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
