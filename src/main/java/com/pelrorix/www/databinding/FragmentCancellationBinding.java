/*
 * Gives typed access to the fragment_cancellation layout: a button, a text input, two text views,
 * and the included toolbar. Its root is a RelativeLayout, unlike bindings whose root is a
 * LinearLayout. inflate produces the root and always passes it to bind, which checks each child by
 * id and builds the object only when all of them exist. If any child is absent, no instance is
 * returned; bind throws instead, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentCancellationBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so bind's cast needs the layout root to be that type;
   * any other root view type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvContentTextLength;

  @NonNull
  public final TextView tvZxyy;

  private FragmentCancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etContent,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvContentTextLength,
      @NonNull TextView tvZxyy) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etContent = etContent;
    this.toolbarPublic = toolbarPublic;
    this.tvContentTextLength = tvContentTextLength;
    this.tvZxyy = tvZxyy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container without attaching it.
    // The addView below does the attaching when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order. For example, with both etContent and tv_zxyy absent, the reported
   * id is etContent.
   */
  @NonNull
  public static FragmentCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding only after it has passed the null check
      // above it.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      id = R.id.tv_zxyy;
      TextView tvZxyy = rootView.findViewById(id);
      if (tvZxyy == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view. The constructor takes the nested
      // toolbar binding, not the raw toolbar view.
      return new FragmentCancellationBinding((RelativeLayout) rootView, btGetinto, etContent,
          binding_toolbarPublic, tvContentTextLength, tvZxyy);
    }
    // Converts the failing integer id into its name of the form package:type/entry, so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
