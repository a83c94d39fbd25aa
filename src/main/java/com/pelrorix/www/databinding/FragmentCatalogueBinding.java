/*
 * Gives typed access to the fragment_catalogue layout. This covers a background image, a shaped
 * icon, a top container, a refreshable list, two text views and the included toolbar. The inflate
 * methods produce the root and always finish in bind. bind looks up each child in a fixed order
 * and wraps the toolbar in its own ToolbarPublicBinding. It returns a binding only when every
 * child was found, and throws on the first one that is absent, so callers never see a partly
 * filled binding. The root must be a RelativeLayout.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class FragmentCatalogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBg;

  /**
   * Typed as the Material ShapeableImageView, not a plain ImageView, so bind's lookup assigns the
   * found view to that type. If the layout declares im_icon with a different class, that
   * assignment fails.
   */
  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding: the toolbar's children are reached through this object, and it is built from
   * the included view during bind.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match bind's return statement. Its two TextView parameters,
   * tvPlayNumber and tvTitle, would still compile if swapped but would end up in the wrong fields.
   */
  private FragmentCatalogueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBg,
      @NonNull ShapeableImageView imIcon, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvPlayNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBg = imBg;
    this.imIcon = imIcon;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarPublic = toolbarPublic;
    this.tvPlayNumber = tvPlayNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attachment is left to the explicit addView
    // below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Produces either a complete binding or a NullPointerException. The root passed in must be a
   * RelativeLayout, or the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only the first missing view in lookup order is reported. For example, if im_bg and tv_title
    // are both absent, the message names im_bg.
    missingId: {
      id = R.id.im_bg;
      ImageView imBg = rootView.findViewById(id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.im_icon;
      // A view found under this id must be a ShapeableImageView for the assignment to succeed.
      ShapeableImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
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

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included toolbar
      // view.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_play_number;
      TextView tvPlayNumber = rootView.findViewById(id);
      if (tvPlayNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups above have found their views.
      return new FragmentCatalogueBinding((RelativeLayout) rootView, imBg, imIcon, llTop,
          recyclerView, swipeRefreshLayout, binding_toolbarPublic, tvPlayNumber, tvTitle);
    }
    // getResourceName maps the integer id to a name of the form package:type/entry, which the
    // exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
