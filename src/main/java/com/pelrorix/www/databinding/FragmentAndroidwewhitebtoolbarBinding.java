/*
 * Wraps an inflated RelativeLayout and exposes its frame layout, linear layout, progress bar,
 * WebView and an included toolbar binding as final fields. Both inflate overloads build the tree
 * from R.layout.fragment_androidwewhitebtoolbar and pass it to bind. bind looks up every required
 * child by id before the private constructor runs, so a returned instance never holds a null
 * field.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentAndroidwewhitebtoolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the nested binding that ToolbarPublicBinding.bind builds from the view with id
   * toolbarPublic, not that view itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final WebView web;

  private FragmentAndroidwewhitebtoolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fl, @NonNull LinearLayout ll1, @NonNull ProgressBar progressBar,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull WebView web) {
    this.rootView = rootView;
    this.fl = fl;
    this.ll1 = ll1;
    this.progressBar = progressBar;
    this.toolbarPublic = toolbarPublic;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAndroidwewhitebtoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build layout params
    // from, and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAndroidwewhitebtoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, so attachToParent set to true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_androidwewhitebtoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAndroidwewhitebtoolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method here, before web is looked up.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, and only after all five children were found.
      return new FragmentAndroidwewhitebtoolbarBinding((RelativeLayout) rootView, fl, ll1,
          progressBar, binding_toolbarPublic, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
