/*
 * Wraps the toolbar layout, whose top element is a RelativeLayout, in a binding that exposes that
 * root plus eleven views found inside it. inflate creates the tree, attaching it to a parent only
 * when asked, and hands it to bind, which resolves each id in turn and fails fast on the first
 * absent one. Callers reach views through the public final fields, which are set once in the
 * private constructor and never change afterwards.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this from the root cast rather than from a lookup, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final FrameLayout toolbarFlRightbutton1;

  @NonNull
  public final FrameLayout toolbarFlRightbutton2;

  @NonNull
  public final TextView toolbarLasttitle;

  @NonNull
  public final LinearLayout toolbarLeftCustom;

  @NonNull
  public final LinearLayout toolbarLeftItem;

  @NonNull
  public final ImageView toolbarLeftbutton;

  @NonNull
  public final ImageView toolbarRightbutton1;

  @NonNull
  public final ImageView toolbarRightbutton2;

  @NonNull
  public final TextView toolbarRighttex;

  @NonNull
  public final LinearLayout toolbarRigthItem;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull FrameLayout toolbarFlRightbutton1, @NonNull FrameLayout toolbarFlRightbutton2,
      @NonNull TextView toolbarLasttitle, @NonNull LinearLayout toolbarLeftCustom,
      @NonNull LinearLayout toolbarLeftItem, @NonNull ImageView toolbarLeftbutton,
      @NonNull ImageView toolbarRightbutton1, @NonNull ImageView toolbarRightbutton2,
      @NonNull TextView toolbarRighttex, @NonNull LinearLayout toolbarRigthItem,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarFlRightbutton1 = toolbarFlRightbutton1;
    this.toolbarFlRightbutton2 = toolbarFlRightbutton2;
    this.toolbarLasttitle = toolbarLasttitle;
    this.toolbarLeftCustom = toolbarLeftCustom;
    this.toolbarLeftItem = toolbarLeftItem;
    this.toolbarLeftbutton = toolbarLeftbutton;
    this.toolbarRightbutton1 = toolbarRightbutton1;
    this.toolbarRightbutton2 = toolbarRightbutton2;
    this.toolbarRighttex = toolbarRighttex;
    this.toolbarRigthItem = toolbarRigthItem;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while attachToRoot stays
    // false; the addView below does the attaching, so parent may be null only when attachToParent
    // is false, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a RelativeLayout fails with
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      // Lookups run in a fixed order and stop at the first null: if both toolbar_leftbutton and
      // toolbar_title were absent, the error would name toolbar_leftbutton, because its check
      // comes first.
      id = R.id.toolbar_fl_rightbutton1;
      FrameLayout toolbarFlRightbutton1 = rootView.findViewById(id);
      if (toolbarFlRightbutton1 == null) {
        break missingId;
      }

      id = R.id.toolbar_fl_rightbutton2;
      FrameLayout toolbarFlRightbutton2 = rootView.findViewById(id);
      if (toolbarFlRightbutton2 == null) {
        break missingId;
      }

      id = R.id.toolbar_lasttitle;
      TextView toolbarLasttitle = rootView.findViewById(id);
      if (toolbarLasttitle == null) {
        break missingId;
      }

      id = R.id.toolbar_left_custom;
      LinearLayout toolbarLeftCustom = rootView.findViewById(id);
      if (toolbarLeftCustom == null) {
        break missingId;
      }

      id = R.id.toolbar_left_item;
      LinearLayout toolbarLeftItem = rootView.findViewById(id);
      if (toolbarLeftItem == null) {
        break missingId;
      }

      id = R.id.toolbar_leftbutton;
      ImageView toolbarLeftbutton = rootView.findViewById(id);
      if (toolbarLeftbutton == null) {
        break missingId;
      }

      id = R.id.toolbar_rightbutton1;
      ImageView toolbarRightbutton1 = rootView.findViewById(id);
      if (toolbarRightbutton1 == null) {
        break missingId;
      }

      id = R.id.toolbar_rightbutton2;
      ImageView toolbarRightbutton2 = rootView.findViewById(id);
      if (toolbarRightbutton2 == null) {
        break missingId;
      }

      id = R.id.toolbar_righttex;
      TextView toolbarRighttex = rootView.findViewById(id);
      if (toolbarRighttex == null) {
        break missingId;
      }

      id = R.id.toolbar_rigth_item;
      LinearLayout toolbarRigthItem = rootView.findViewById(id);
      if (toolbarRigthItem == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new ToolbarBinding((RelativeLayout) rootView, toolbar, toolbarFlRightbutton1,
          toolbarFlRightbutton2, toolbarLasttitle, toolbarLeftCustom, toolbarLeftItem,
          toolbarLeftbutton, toolbarRightbutton1, toolbarRightbutton2, toolbarRighttex,
          toolbarRigthItem, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: com.pelrorix.www:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
