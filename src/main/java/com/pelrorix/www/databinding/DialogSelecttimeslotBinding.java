/*
 * Binds the dialog_selecttimeslot layout, whose root is a RelativeLayout, to typed fields for two
 * buttons, three text views and two WheelView instances from the app's widget.wheelview package.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing tree
 * to bind, and both paths end in bind. bind resolves the seven children one at a time and builds
 * the instance only after all seven are found, so no field of a constructed binding is null. The
 * order of the lookups decides which id is reported when several are absent.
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

public final class DialogSelecttimeslotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final WheelView wvFirst;

  @NonNull
  public final WheelView wvSecond;

  private DialogSelecttimeslotBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk, @NonNull TextView title,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull WheelView wvFirst,
      @NonNull WheelView wvSecond) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.wvFirst = wvFirst;
    this.wvSecond = wvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelecttimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelecttimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root, and parent only lends it
    // layout params; when attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_selecttimeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelecttimeslotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result ends the search, so with both
      // bt_cancel and wv_second absent only bt_cancel is reported.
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

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.wv_first;
      // If a view with this id exists but is not this WheelView class, the cast throws
      // ClassCastException instead of reaching the missing-view error.
      WheelView wvFirst = (WheelView) rootView.findViewById(id);
      if (wvFirst == null) {
        break missingId;
      }

      id = R.id.wv_second;
      WheelView wvSecond = (WheelView) rootView.findViewById(id);
      if (wvSecond == null) {
        break missingId;
      }

      // The root cast requires the bound tree to be a RelativeLayout, even when all seven children
      // were found.
      return new DialogSelecttimeslotBinding((RelativeLayout) rootView, btCancel, btOk, title,
          tvLeft, tvRight, wvFirst, wvSecond);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
