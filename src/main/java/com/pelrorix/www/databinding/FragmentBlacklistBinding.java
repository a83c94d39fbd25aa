/*
 * Gives typed access to the fragment_blacklist layout: a list view, the pull-to-refresh container
 * around it, and the included toolbar. inflate builds the root and passes it to bind, which checks
 * each child in turn and throws on the first one that is absent. Any binding it returns holds all
 * three views, and the root must be a LinearLayout.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Created only through bind, so the public fields are always non-null.
 */
public final class FragmentBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  private FragmentBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarPublicBinding toolbarPublic) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarPublic = toolbarPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but false stops the inflater from attaching.
    // Attachment happens just below, only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both recyclerView and swipe_refresh_layout are missing, the message names recyclerView,
   * because it is looked up first.
   */
  @NonNull
  public static FragmentBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists; the nested binding then resolves the toolbar's
      // own children.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      // The cast succeeds only if the root passed in is a LinearLayout; otherwise
      // ClassCastException is thrown here, after all lookups have passed.
      return new FragmentBlacklistBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout,
          binding_toolbarPublic);
    }
    // Turns the integer id into a name of the form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
