/*
 * Inflates or binds the activity_customerservice layout, whose root is an XhsEmoticonsKeyBoard,
 * and keeps that root plus a MsgRecyclerView and four toolbar views in final fields. Each inflate
 * path ends in bind. bind needs every one of those views before it constructs a binding and
 * otherwise throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.customerservice.MsgRecyclerView;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

public final class ActivityCustomerserviceBinding implements ViewBinding {
  @NonNull
  private final XhsEmoticonsKeyBoard rootView;

  /**
   * Refers to the root view itself, not a child, so getRoot() and this field return the same
   * keyboard instance.
   */
  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final MsgRecyclerView recyclerView;

  @NonNull
  public final TextView toolbarLasttitle;

  @NonNull
  public final LinearLayout toolbarLeft;

  @NonNull
  public final ImageView toolbarLeftbutton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCustomerserviceBinding(@NonNull XhsEmoticonsKeyBoard rootView,
      @NonNull XhsEmoticonsKeyBoard ekBar, @NonNull MsgRecyclerView recyclerView,
      @NonNull TextView toolbarLasttitle, @NonNull LinearLayout toolbarLeft,
      @NonNull ImageView toolbarLeftbutton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ekBar = ekBar;
    this.recyclerView = recyclerView;
    this.toolbarLasttitle = toolbarLasttitle;
    this.toolbarLeft = toolbarLeft;
    this.toolbarLeftbutton = toolbarLeftbutton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public XhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the returned root has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added below,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customerservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerserviceBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root of the wrong class throws
      // ClassCastException and no id is recorded.
      XhsEmoticonsKeyBoard ekBar = (XhsEmoticonsKeyBoard) rootView;

      id = R.id.recyclerView;
      MsgRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_lasttitle;
      TextView toolbarLasttitle = rootView.findViewById(id);
      if (toolbarLasttitle == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      LinearLayout toolbarLeft = rootView.findViewById(id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_leftbutton;
      ImageView toolbarLeftbutton = rootView.findViewById(id);
      if (toolbarLeftbutton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after the list lookup and all four toolbar lookups returned non-null.
      return new ActivityCustomerserviceBinding((XhsEmoticonsKeyBoard) rootView, ekBar, recyclerView,
          toolbarLasttitle, toolbarLeft, toolbarLeftbutton, toolbarTitle);
    }
    // For example, a layout without toolbar_title passes the first four lookups and leaves id at
    // R.id.toolbar_title, so the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
