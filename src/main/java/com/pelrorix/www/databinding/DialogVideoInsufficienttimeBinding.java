/*
 * Binds the dialog_video_insufficienttime layout, a LinearLayout root holding one button, a close
 * image, a RecyclerView and two text views. The flow matches the other dialog bindings: inflate
 * builds the tree, bind looks up the five children by id, and the private constructor runs only
 * after all of them are found. A built instance therefore exposes five non-null child fields plus
 * the root through getRoot.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogVideoInsufficienttimeBinding implements ViewBinding {
  /**
   * The outer LinearLayout, obtained by casting the bound view rather than by a lookup by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final TextView tvJshs;

  @NonNull
  public final TextView tvPrice;

  private DialogVideoInsufficienttimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull ImageView imClose, @NonNull RecyclerView rvContont,
      @NonNull TextView tvJshs, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.imClose = imClose;
    this.rvContont = rvContont;
    this.tvJshs = tvJshs;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInsufficienttimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInsufficienttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root; a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_insufficienttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInsufficienttimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several views are absent the error names bt_ok before any later id.
      id = R.id.bt_ok;
      AppCompatButton btOk = (AppCompatButton) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = (ImageView) rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      // rv_contont is also looked up by DialogRewardsBinding; each lookup searches only its own
      // root, so the two dialogs do not interfere.
      RecyclerView rvContont = (RecyclerView) rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_jshs;
      TextView tvJshs = (TextView) rootView.findViewById(id);
      if (tvJshs == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogVideoInsufficienttimeBinding((LinearLayout) rootView, btOk, imClose,
          rvContont, tvJshs, tvPrice);
    }
    // If bt_ok, im_close and rv_contont are found but tv_jshs is not, id equals R.id.tv_jshs here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
