/*
 * Binds the dialog_viewaddr layout, a LinearLayout root with two buttons, a plain View and six
 * wheels of two different classes. idProvince, idCity and idDistrict use the imported library
 * WheelView. wvFirst, wvSecond and wvThird use the app's datawheelview WheelView, written out by
 * full name because the import already takes the simple name. inflate hands the tree to bind,
 * which checks the nine children in a fixed order and builds the binding only when none is
 * missing, so all fields of an instance are non-null.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.pelrorix.www.R;

public final class DialogViewaddrBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the bound view, not from a lookup by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final WheelView idCity;

  @NonNull
  public final WheelView idDistrict;

  @NonNull
  public final WheelView idProvince;

  /**
   * Typed as plain View, so any view class under the id view passes; only its absence fails
   * binding.
   */
  @NonNull
  public final View view;

  /**
   * Fully qualified because the simple name WheelView in this file means the imported library
   * class; the two classes are not interchangeable in the casts.
   */
  @NonNull
  public final com.pelrorix.www.widget.datawheelview.WheelView wvFirst;

  @NonNull
  public final com.pelrorix.www.widget.datawheelview.WheelView wvSecond;

  @NonNull
  public final com.pelrorix.www.widget.datawheelview.WheelView wvThird;

  /**
   * Parameters typed as plain WheelView take the library class, and the last three take the app's
   * class; the argument order in bind must match.
   */
  private DialogViewaddrBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSure, @NonNull WheelView idCity, @NonNull WheelView idDistrict,
      @NonNull WheelView idProvince, @NonNull View view,
      @NonNull com.pelrorix.www.widget.datawheelview.WheelView wvFirst,
      @NonNull com.pelrorix.www.widget.datawheelview.WheelView wvSecond,
      @NonNull com.pelrorix.www.widget.datawheelview.WheelView wvThird) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.idCity = idCity;
    this.idDistrict = idDistrict;
    this.idProvince = idProvince;
    this.view = view;
    this.wvFirst = wvFirst;
    this.wvSecond = wvSecond;
    this.wvThird = wvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewaddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; attaching below dereferences parent,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_viewaddr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewaddrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reset;
      AppCompatButton btnReset = (AppCompatButton) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = (AppCompatButton) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.id_city;
      // The library wheels are looked up in the order city, district, province; a wrong-class view
      // under these ids throws ClassCastException.
      WheelView idCity = (WheelView) rootView.findViewById(id);
      if (idCity == null) {
        break missingId;
      }

      id = R.id.id_district;
      WheelView idDistrict = (WheelView) rootView.findViewById(id);
      if (idDistrict == null) {
        break missingId;
      }

      id = R.id.id_province;
      WheelView idProvince = (WheelView) rootView.findViewById(id);
      if (idProvince == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because findViewById already returns View.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wv_first;
      // Casts to the app's wheel class; a library wheel under this id would make the cast throw.
      com.pelrorix.www.widget.datawheelview.WheelView wvFirst =
          (com.pelrorix.www.widget.datawheelview.WheelView) rootView.findViewById(id);
      if (wvFirst == null) {
        break missingId;
      }

      id = R.id.wv_second;
      com.pelrorix.www.widget.datawheelview.WheelView wvSecond =
          (com.pelrorix.www.widget.datawheelview.WheelView) rootView.findViewById(id);
      if (wvSecond == null) {
        break missingId;
      }

      id = R.id.wv_third;
      com.pelrorix.www.widget.datawheelview.WheelView wvThird =
          (com.pelrorix.www.widget.datawheelview.WheelView) rootView.findViewById(id);
      if (wvThird == null) {
        break missingId;
      }

      // Reached after all nine checks; the root cast requires a LinearLayout.
      return new DialogViewaddrBinding((LinearLayout) rootView, btnReset, btnSure, idCity,
          idDistrict, idProvince, view, wvFirst, wvSecond, wvThird);
    }
    // With both buttons, all library wheels, view and wv_first present but wv_second absent, id
    // equals R.id.wv_second here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
