/*
 * Holds typed references to the views of the dialog_rewards layout, so callers reach its two
 * buttons, its list and its title without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after all of them are found. Every public field of a built
 * instance is therefore non-null, and getRoot returns the LinearLayout that was bound.
 */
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

public final class DialogRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final TextView tvTitle;

  private DialogRewardsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSure, @NonNull RecyclerView rvContont,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.rvContont = rvContont;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root rather than the parent, and a
    // non-null parent still supplies layout params; attaching is done by hand below, and a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardsBinding bind(@NonNull View rootView) {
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

      id = R.id.rv_contont;
      RecyclerView rvContont = (RecyclerView) rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new DialogRewardsBinding((LinearLayout) rootView, btnReset, btnSure, rvContont,
          tvTitle);
    }
    // id still holds the value assigned just before the break, so if btn_reset is found but
    // btn_sure is not, the message names btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
