/*
 * Turns the fragment_mineimproveinformation layout into an object with typed references to its
 * root RelativeLayout and eighteen child views, one of which is wrapped as a nested
 * ToolbarPublicBinding. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * required id in a fixed order and stops at the first absent view, throwing with that view's
 * resource name, so a returned instance has every field set. All state lives in final fields set
 * once by the private constructor.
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

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this concrete class.
 */
public final class FragmentMineimproveinformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RelativeLayout rlUserEducation;

  @NonNull
  public final RelativeLayout rlUserMarriage;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImagexl;

  /**
   * Holds a ToolbarPublicBinding that bind builds from the view found at R.id.toolbarPublic, not
   * that View itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvContentTextLength;

  @NonNull
  public final TextView tvHeadHs;

  @NonNull
  public final TextView tvHyzk;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTvXl;

  @NonNull
  public final TextView tvTypebirthday;

  @NonNull
  public final TextView tvXl;

  @NonNull
  public final TextView tvXlhs;

  @NonNull
  public final TextView tvZwjshs;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor does no checks of its own.
   */
  private FragmentMineimproveinformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etContent,
      @NonNull NestedScrollView nestView, @NonNull RelativeLayout rlUserEducation,
      @NonNull RelativeLayout rlUserMarriage, @NonNull RecyclerView rvContont,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvImagexl,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvContentTextLength,
      @NonNull TextView tvHeadHs, @NonNull TextView tvHyzk, @NonNull TextView tvSelf,
      @NonNull TextView tvTvXl, @NonNull TextView tvTypebirthday, @NonNull TextView tvXl,
      @NonNull TextView tvXlhs, @NonNull TextView tvZwjshs) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etContent = etContent;
    this.nestView = nestView;
    this.rlUserEducation = rlUserEducation;
    this.rlUserMarriage = rlUserMarriage;
    this.rvContont = rvContont;
    this.rvImage = rvImage;
    this.rvImagexl = rvImagexl;
    this.toolbarPublic = toolbarPublic;
    this.tvContentTextLength = tvContentTextLength;
    this.tvHeadHs = tvHeadHs;
    this.tvHyzk = tvHyzk;
    this.tvSelf = tvSelf;
    this.tvTvXl = tvTvXl;
    this.tvTypebirthday = tvTypebirthday;
    this.tvXl = tvXl;
    this.tvXlhs = tvXlhs;
    this.tvZwjshs = tvZwjshs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout parameters from a container and
   * stays detached; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentMineimproveinformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineimproveinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent still lets the inflater
    // build the root's layout parameters from it, and because inflate then returns the new view
    // rather than parent, bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mineimproveinformation, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineimproveinformationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, id still holds the view that
    // was not found.
    int id;
    // Labeled block: each break jumps past the return to the error path below and skips all later
    // lookups.
    missingId: {
      // Lookups run in a fixed order, so if several views are absent, only the first in this order
      // is reported.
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

      id = R.id.nest_view;
      NestedScrollView nestView = rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.rl_userEducation;
      RelativeLayout rlUserEducation = rootView.findViewById(id);
      if (rlUserEducation == null) {
        break missingId;
      }

      id = R.id.rl_userMarriage;
      RelativeLayout rlUserMarriage = rootView.findViewById(id);
      if (rlUserMarriage == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_imagexl;
      RecyclerView rvImagexl = rootView.findViewById(id);
      if (rvImagexl == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarPublicBinding.bind always receives a view
      // that exists.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(id);
      if (tvContentTextLength == null) {
        break missingId;
      }

      id = R.id.tv_head_hs;
      TextView tvHeadHs = rootView.findViewById(id);
      if (tvHeadHs == null) {
        break missingId;
      }

      id = R.id.tv_hyzk;
      TextView tvHyzk = rootView.findViewById(id);
      if (tvHyzk == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = rootView.findViewById(id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_tv_xl;
      TextView tvTvXl = rootView.findViewById(id);
      if (tvTvXl == null) {
        break missingId;
      }

      id = R.id.tv_typebirthday;
      TextView tvTypebirthday = rootView.findViewById(id);
      if (tvTypebirthday == null) {
        break missingId;
      }

      id = R.id.tv_xl;
      TextView tvXl = rootView.findViewById(id);
      if (tvXl == null) {
        break missingId;
      }

      id = R.id.tv_xlhs;
      TextView tvXlhs = rootView.findViewById(id);
      if (tvXlhs == null) {
        break missingId;
      }

      id = R.id.tv_zwjshs;
      TextView tvZwjshs = rootView.findViewById(id);
      if (tvZwjshs == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMineimproveinformationBinding((RelativeLayout) rootView, btGetinto,
          etContent, nestView, rlUserEducation, rlUserMarriage, rvContont, rvImage, rvImagexl,
          binding_toolbarPublic, tvContentTextLength, tvHeadHs, tvHyzk, tvSelf, tvTvXl,
          tvTypebirthday, tvXl, tvXlhs, tvZwjshs);
    }
    // Turns the failing integer id into its resource name. For example, if tv_hyzk were absent,
    // the message would end with package:id/tv_hyzk rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance escapes: bind either returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
