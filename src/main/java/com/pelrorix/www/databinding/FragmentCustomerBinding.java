/*
 * Binds the fragment_customer layout, rooted in a RelativeLayout, to six typed fields: a top bar,
 * a RecyclerView and four toolbar parts. Unlike the layouts that include toolbarPublic, this one
 * has its toolbar views found one by one straight from the root, with no nested binding. bind
 * looks them up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final TextView toolbarLasttitle;

  @NonNull
  public final LinearLayout toolbarLeft;

  @NonNull
  public final ImageView toolbarLeftbutton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind is its only caller and passes each view only after its null check.
   */
  private FragmentCustomerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContont, @NonNull TextView toolbarLasttitle,
      @NonNull LinearLayout toolbarLeft, @NonNull ImageView toolbarLeftbutton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rvContont = rvContont;
    this.toolbarLasttitle = toolbarLasttitle;
    this.toolbarLeft = toolbarLeft;
    this.toolbarLeftbutton = toolbarLeftbutton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the addView below attaches the root
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after the attach, leaving the root in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; if rl_top and toolbar_title are both missing, id is
      // R.id.rl_top at the break, so rl_top is reported.
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = (RecyclerView) rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.toolbar_lasttitle;
      TextView toolbarLasttitle = (TextView) rootView.findViewById(id);
      if (toolbarLasttitle == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      LinearLayout toolbarLeft = (LinearLayout) rootView.findViewById(id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_leftbutton;
      // findViewById also matches the root itself and searches all its descendants, so these
      // toolbar views may sit at any depth under the root.
      ImageView toolbarLeftbutton = (ImageView) rootView.findViewById(id);
      if (toolbarLeftbutton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentCustomerBinding((RelativeLayout) rootView, rlTop, rvContont,
          toolbarLasttitle, toolbarLeft, toolbarLeftbutton, toolbarTitle);
    }
    // Only reached by a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
