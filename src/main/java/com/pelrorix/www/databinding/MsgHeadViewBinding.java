/*
 * Inflates msg_head_view and exposes its LinearLayout root twice, as getRoot and as
 * msgHeaderContent, plus a ProgressBar. inflate adds the root to the parent only on request and
 * then calls bind. bind requires the progress child and throws an exception naming its ID when it
 * is absent.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/msg_head_view.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class MsgHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgHeaderContent;

  @NonNull
  public final ProgressBar progress;

  private MsgHeadViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout msgHeaderContent, @NonNull final ProgressBar progress) {
    this.rootView = rootView;
    this.msgHeaderContent = msgHeaderContent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgHeadViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgHeadViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.msg_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgHeadViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // msgHeaderContent is the root itself, not a child lookup, so it and rootView are the same
      // object and need no null check.
      LinearLayout msgHeaderContent = (LinearLayout) rootView;
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new MsgHeadViewBinding((LinearLayout) rootView,msgHeaderContent, progress);
    }
    // Only reached when progress is missing, so id always equals R.id.progress here.
    // getResourceName turns it into the full name used in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
