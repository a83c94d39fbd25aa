package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file {@code layout/activity_webview_toolbar.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class ActivityWebviewToolbarBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top-level element must stay one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference field for the View with ID {@code fl}.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * A reference field for the View with ID {@code im_back}.
   */
  @NonNull
  public final ImageView imBack;

  /**
   * A reference field for the View with ID {@code progress_bar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A reference field for the View with ID {@code rl}.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * Private so that only bind creates instances, after all four views have been found.
   */
  private ActivityWebviewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView imBack, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.fl = fl;
    this.imBack = imBack;
    this.progressBar = progressBar;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fl, im_back, progress_bar, rl, and the first missing one is the only
   * ID reported. A view whose type does not match its field throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public static ActivityWebviewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      return new ActivityWebviewToolbarBinding((RelativeLayout) rootView, fl, imBack, progressBar,
          rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
