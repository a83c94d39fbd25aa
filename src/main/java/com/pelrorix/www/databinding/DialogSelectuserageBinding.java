/*
 * Maps the dialog_selectuserage layout to typed fields: a RelativeLayout root, two buttons, a
 * title and three WheelView instances from the app's widget.wheelview package. Its shape matches
 * the user-address binding, but the wheel class differs, and bind casts to exactly this class.
 * inflate produces the view tree and calls bind, which queries each child id in turn and
 * constructs the binding only if none of them is null. Fields are final and assigned once, so a
 * binding always refers to the views of the tree it was bound from.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.wheelview.WheelView;

public final class DialogSelectuserageBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add this view, not a child, when they place the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView wvFirst;

  @NonNull
  public final WheelView wvSecond;

  @NonNull
  public final WheelView wvThird;

  private DialogSelectuserageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk, @NonNull TextView title,
      @NonNull WheelView wvFirst, @NonNull WheelView wvSecond, @NonNull WheelView wvThird) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.title = title;
    this.wvFirst = wvFirst;
    this.wvSecond = wvSecond;
    this.wvThird = wvThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectuserageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectuserageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back; the manual
    // attach below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selectuserage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectuserageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported, so a layout missing both bt_ok
      // and wv_third fails on bt_ok.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = (AppCompatButton) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = (AppCompatButton) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wv_first;
      // The cast assumes the widget.wheelview class; a view of a different class under this id
      // throws ClassCastException.
      WheelView wvFirst = (WheelView) rootView.findViewById(id);
      if (wvFirst == null) {
        break missingId;
      }

      id = R.id.wv_second;
      WheelView wvSecond = (WheelView) rootView.findViewById(id);
      if (wvSecond == null) {
        break missingId;
      }

      id = R.id.wv_third;
      WheelView wvThird = (WheelView) rootView.findViewById(id);
      if (wvThird == null) {
        break missingId;
      }

      // The only call to the private constructor, reached after all six lookups succeeded; the
      // root must be a RelativeLayout for the cast.
      return new DialogSelectuserageBinding((RelativeLayout) rootView, btCancel, btOk, title,
          wvFirst, wvSecond, wvThird);
    }
    // id is the last value set before the break, for example R.id.title when both buttons were
    // found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
