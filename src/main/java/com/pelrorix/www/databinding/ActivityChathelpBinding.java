/*
 * Inflates or binds the activity_chathelp layout and keeps its required views in final fields for
 * direct access. Both inflate overloads end in bind. bind treats the root itself as the keyboard
 * view, looks up the other five views by id in a fixed order, and calls the private constructor
 * only once all are found, so a returned binding never holds a null field. The first absent id
 * ends the lookups and is reported by name in a NullPointerException.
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

public final class ActivityChathelpBinding implements ViewBinding {
  @NonNull
  private final XhsEmoticonsKeyBoard rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for it by id.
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

  private ActivityChathelpBinding(@NonNull XhsEmoticonsKeyBoard rootView,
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
  public static ActivityChathelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChathelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout's own root; the parent, if given, only supplies layout params here. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chathelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChathelpBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before any lookup runs.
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

      return new ActivityChathelpBinding((XhsEmoticonsKeyBoard) rootView, ekBar, recyclerView,
          toolbarLasttitle, toolbarLeft, toolbarLeftbutton, toolbarTitle);
    }
    // id holds the first lookup that returned null. If recyclerView is found but toolbar_lasttitle
    // is not, the message names R.id.toolbar_lasttitle and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
