/*
 * Binds the automatic-reply fragment layout to typed fields, so callers reach its button, text
 * field, switch, container, length label and included toolbar without their own lookups. Either
 * inflate overload builds the view tree and passes it to bind, or a caller can call bind on a tree
 * it already holds. bind looks up each required id in a fixed order and reaches the private
 * constructor only when all are found.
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
import com.pelrorix.www.ui.main.mine.SwitchButtonView;

public final class FragmentAutomaticreplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final SwitchButtonView ivSwitchOn;

  @NonNull
  public final RelativeLayout rlZdhf;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvContentTextLength;

  /**
   * Private, so bind is the only way in and every argument it passes has already passed its null
   * check.
   */
  private FragmentAutomaticreplyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etContent,
      @NonNull SwitchButtonView ivSwitchOn, @NonNull RelativeLayout rlZdhf,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvContentTextLength) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etContent = etContent;
    this.ivSwitchOn = ivSwitchOn;
    this.rlZdhf = rlZdhf;
    this.toolbarPublic = toolbarPublic;
    this.tvContentTextLength = tvContentTextLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so bind always receives the inflated root itself. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_automaticreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticreplyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_getinto;
      // findViewById searches the root and its descendants, and the assignment casts the result. A
      // view of another class under this id throws ClassCastException instead of leaving the
      // block.
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivSwitchOn;
      SwitchButtonView ivSwitchOn = rootView.findViewById(id);
      if (ivSwitchOn == null) {
        break missingId;
      }

      id = R.id.rl_zdhf;
      RelativeLayout rlZdhf = rootView.findViewById(id);
      if (rlZdhf == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The included toolbar is found as a plain view and wrapped before the later lookups run, so
      // anything thrown here comes before tvContentTextLength is checked.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; a tree rooted in another type
      // throws ClassCastException here.
      return new FragmentAutomaticreplyBinding((RelativeLayout) rootView, btGetinto, etContent,
          ivSwitchOn, rlZdhf, binding_toolbarPublic, tvContentTextLength);
    }
    // If bt_getinto is missing, the message ends in "com.pelrorix.www:id/bt_getinto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
