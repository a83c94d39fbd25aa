/*
 * Wraps the item_loadview layout in one holder: a FrameLayout root with separate end, fail and
 * loading containers, plus a progress bar and two text views. Callers inflate or bind once, then
 * reach each child through a public final field instead of searching the tree again. bind checks
 * all six ids in declaration order and constructs the holder only when every one is present, so no
 * field is null after construction.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemLoadviewBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final FrameLayout loadMoreLoadEndView;

  @NotNull
  public final FrameLayout loadMoreLoadFailView;

  @NotNull
  public final LinearLayout loadMoreLoadingView;

  @NotNull
  public final ProgressBar loadingProgress;

  @NotNull
  public final TextView loadingText;

  @NotNull
  public final TextView tvPrompt;

  private ItemLoadviewBinding(@NotNull FrameLayout rootView,
      @NotNull FrameLayout loadMoreLoadEndView, @NotNull FrameLayout loadMoreLoadFailView,
      @NotNull LinearLayout loadMoreLoadingView, @NotNull ProgressBar loadingProgress,
      @NotNull TextView loadingText, @NotNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemLoadviewBinding inflate(@NotNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate and bind
    // path.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemLoadviewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loadview, parent, false);
    // Adding the root here after a non-attaching inflate gives the same end state as an attaching
    // inflate, with root as a child of parent, while keeping root as the view to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemLoadviewBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = rootView.findViewById(id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = rootView.findViewById(id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class makes the assignment throw ClassCastException before the null check is
      // reached.
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ItemLoadviewBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
    }
    // This line is reached only through a break, so id here is always one of the six lookups that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
