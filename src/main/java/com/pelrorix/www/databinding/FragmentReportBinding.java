/*
 * Binds the report screen layout to one object with typed references to its views and to the
 * included toolbar's binding. The inflate overloads inflate the layout and delegate to bind. bind
 * checks each ID in order, wraps the toolbar in its own binding, and throws on the first view it
 * cannot find. Instances are immutable once built; getRoot returns the RelativeLayout root.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvContentTextLength;

  private FragmentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btSubmit, @NonNull EditText etContent,
      @NonNull NestedScrollView nestView, @NonNull RecyclerView rvImage,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvContentTextLength) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.nestView = nestView;
    this.rvImage = rvImage;
    this.toolbarPublic = toolbarPublic;
    this.tvContentTextLength = tvContentTextLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only shapes LayoutParams; attaching happens in
    // the next step, once, and only if requested.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block; reaching the return inside it means every
    // required view was found.
    missingId: {
      id = R.id.bt_submit;
      AppCompatButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Toolbar children are resolved by its own binding; this object keeps that binding, not the
      // raw view.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree whose root is another type
      // fails with ClassCastException.
      return new FragmentReportBinding((RelativeLayout) rootView, btSubmit, etContent, nestView,
          rvImage, binding_toolbarPublic, tvContentTextLength);
    }
    // getResourceName turns the failing ID into a readable name such as package:id/etContent; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
