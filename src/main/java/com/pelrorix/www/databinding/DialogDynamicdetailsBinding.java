/*
 * Holds the five child views of the dialog_dynamicdetails layout in final fields under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves each ID in
 * order and throws, naming the first missing ID, rather than returning a partly filled object.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * 动态详情
 */
public final class DialogDynamicdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so each instance comes from bind with all five views present.
   */
  private DialogDynamicdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llReport, @NonNull TextView tvCancel,
      @NonNull TextView tvDel, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.llReport = llReport;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the layout's root is returned; attaching, when asked for,
    // follows.
    View root = inflater.inflate(R.layout.dialog_dynamicdetails, parent, false);
    // A true attachToParent assumes a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicdetailsBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a break leaves the failing one behind.
    int id;
    missingId: {
      // Each of the five lookups breaks out on null, skipping every lookup after it.
      id = R.id.ll_del;
      LinearLayout llDel = (LinearLayout) rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = (LinearLayout) rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogDynamicdetailsBinding((LinearLayout) rootView, llDel, llReport, tvCancel,
          tvDel, tvReport);
    }
    // For example, a missing tv_cancel leaves id at R.id.tv_cancel after ll_del and ll_report were
    // found, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
