/*
 * Gives typed access to the user-feedback layout: its two text inputs, image list, scroll
 * container, button, text-length label and an included toolbar. Either inflate overload creates
 * the tree and passes its root to bind. bind checks each id in order, wraps the toolbar view in
 * its own binding, and throws with the first missing id's resource name if any lookup fails.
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

public final class FragmentUserfeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etInformation;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Holds the included toolbar's own binding object, not its View, so the views inside the toolbar
   * are reached through that binding.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvContentTextLength;

  private FragmentUserfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etContent,
      @NonNull EditText etInformation, @NonNull NestedScrollView nestView,
      @NonNull RecyclerView rvImage, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvContentTextLength) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etContent = etContent;
    this.etInformation = etInformation;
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
  public static FragmentUserfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; the root is added below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_userfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserfeedbackBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = (AppCompatButton) rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_information;
      EditText etInformation = (EditText) rootView.findViewById(id);
      if (etInformation == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = (NestedScrollView) rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      // Kept as a plain View because it is handed to ToolbarPublicBinding.bind; no cast is done
      // here, and any failure inside that bind comes from that class rather than from the
      // missing-view message below.
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = (TextView) rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a layout with any other top element fails here with a
      // ClassCastException after all lookups have passed.
      return new FragmentUserfeedbackBinding((RelativeLayout) rootView, btGetinto, etContent,
          etInformation, nestView, rvImage, binding_toolbarPublic, tvContentTextLength);
    }
    // id holds whichever lookup broke out of the block; for example, if nest_view is absent, the
    // message names id/nest_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
