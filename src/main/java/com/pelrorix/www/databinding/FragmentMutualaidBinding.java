/*
 * Binds the fragment_mutualaid layout, rooted in a LinearLayout, to typed fields for twelve child
 * views, including a RecyclerView, a SwipeRefreshLayout and a plain View. Both inflate overloads
 * inflate the layout detached and hand the result to bind, which is the only caller of the private
 * constructor. bind resolves ids one at a time in a fixed order and throws naming the first one it
 * cannot find, so no instance exists with an unset field.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentMutualaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCenter;

  @NonNull
  public final ImageView imLeft;

  @NonNull
  public final ImageView imScreen;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddrs;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvScreen;

  /**
   * Typed as plain View, so bind accepts whatever widget class the layout declares at R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentMutualaidBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCenter,
      @NonNull ImageView imLeft, @NonNull ImageView imScreen, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAddrs, @NonNull TextView tvLeft, @NonNull TextView tvScreen,
      @NonNull View view) {
    this.rootView = rootView;
    this.imCenter = imCenter;
    this.imLeft = imLeft;
    this.imScreen = imScreen;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddrs = tvAddrs;
    this.tvLeft = tvLeft;
    this.tvScreen = tvScreen;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and without layout parameters taken from a container.
   */
  @NonNull
  public static FragmentMutualaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutualaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind, while
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_mutualaid, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutualaidBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Each break leaves this block, skips the return, and falls through to the exception below.
    missingId: {
      id = R.id.im_center;
      ImageView imCenter = rootView.findViewById(id);
      if (imCenter == null) {
        break missingId;
      }

      id = R.id.im_left;
      ImageView imLeft = rootView.findViewById(id);
      if (imLeft == null) {
        break missingId;
      }

      id = R.id.im_screen;
      ImageView imScreen = rootView.findViewById(id);
      if (imScreen == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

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

      id = R.id.tv_addrs;
      TextView tvAddrs = rootView.findViewById(id);
      if (tvAddrs == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even though every child
      // lookup succeeded.
      return new FragmentMutualaidBinding((LinearLayout) rootView, imCenter, imLeft, imScreen,
          llCenter, llLeft, llRight, recyclerView, swipeRefreshLayout, tvAddrs, tvLeft, tvScreen,
          view);
    }
    // Resolves the failing id to a readable name; an absent tv_addrs, for example, is reported as
    // package:id/tv_addrs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
