/*
 * Gives typed access to the dialog_selectuseraddr layout: a RelativeLayout root holding two
 * buttons, a title and three wheels. The wheels are the WheelView from the app's
 * widget.datawheelview package, unlike the time-slot and age bindings, which use widget.wheelview.
 * inflate builds the tree and delegates to bind, which finds the six children in a fixed order and
 * constructs the binding only when every one is present. All public fields are therefore non-null,
 * and the first child that is not found ends binding with a NullPointerException naming that id.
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
import com.pelrorix.www.widget.datawheelview.WheelView;

public final class DialogSelectuseraddrBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only way out, so callers cannot swap the root after binding.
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

  private DialogSelectuseraddrBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSelectuseraddrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectuseraddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself; a true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_selectuseraddr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectuseraddrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bt_cancel, bt_ok and title are the same id names used by the other select dialogs;
      // findViewById searches only within this rootView, so the shared names do not collide.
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
      // Casts to the datawheelview WheelView; a view of another class under this id gives
      // ClassCastException rather than the missing-view error.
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

      // Reached only after all six checks passed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new DialogSelectuseraddrBinding((RelativeLayout) rootView, btCancel, btOk, title,
          wvFirst, wvSecond, wvThird);
    }
    // If wv_first and wv_second are found but wv_third is not, id equals R.id.wv_third here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
