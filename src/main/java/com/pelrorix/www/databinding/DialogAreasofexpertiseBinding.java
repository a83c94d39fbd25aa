package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file {@code layout/dialog_areasofexpertise.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class DialogAreasofexpertiseBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference field for the View with ID {@code bt_cancel}.
   */
  @NonNull
  public final AppCompatButton btCancel;

  /**
   * A reference field for the View with ID {@code bt_ok}.
   */
  @NonNull
  public final AppCompatButton btOk;

  /**
   * A reference field for the View with ID {@code rv_contont}.
   */
  @NonNull
  public final RecyclerView rvContont;

  /**
   * A reference field for the View with ID {@code tv_jshs}.
   */
  @NonNull
  public final TextView tvJshs;

  /**
   * A reference field for the View with ID {@code tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, after all five views have been found.
   */
  private DialogAreasofexpertiseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk,
      @NonNull RecyclerView rvContont, @NonNull TextView tvJshs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.rvContont = rvContont;
    this.tvJshs = tvJshs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreasofexpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogAreasofexpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that container
    // while bind still receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_areasofexpertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing one is the only ID reported. A view whose
   * type does not match its field throws ClassCastException instead.
   */
  @NonNull
  public static DialogAreasofexpertiseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // bt_cancel and bt_ok must both be AppCompatButtons or subclasses of it. bt_ok is also used
      // by ChatFrequencyBinding, but the search is scoped to this rootView.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_jshs;
      TextView tvJshs = rootView.findViewById(id);
      if (tvJshs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAreasofexpertiseBinding((LinearLayout) rootView, btCancel, btOk, rvContont,
          tvJshs, tvTitle);
    }
    // Converts the int ID to its resource name so the exception names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
