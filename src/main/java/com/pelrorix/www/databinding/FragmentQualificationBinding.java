/*
 * Binds the fragment_qualification layout to typed fields. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind looks up each required child by id and passes them
 * all to the private constructor. The result holds only final references, so its views are fixed
 * once bind returns. If any lookup fails, bind stops at that view and throws a
 * NullPointerException naming its resource, so callers never receive a partly filled binding.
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

public final class FragmentQualificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Holds the binding built from the view with id toolbarPublic, not the raw view itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCertificateHz;

  @NonNull
  public final TextView tvContentTextLength;

  @NonNull
  public final TextView tvCustomHz;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument was found.
   */
  private FragmentQualificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etContent,
      @NonNull NestedScrollView nestView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlCustom, @NonNull RecyclerView rvContont,
      @NonNull RecyclerView rvImage, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvAdd, @NonNull TextView tvCertificateHz,
      @NonNull TextView tvContentTextLength, @NonNull TextView tvCustomHz, @NonNull View view) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etContent = etContent;
    this.nestView = nestView;
    this.rl = rl;
    this.rlCustom = rlCustom;
    this.rvContont = rvContont;
    this.rvImage = rvImage;
    this.toolbarPublic = toolbarPublic;
    this.tvAdd = tvAdd;
    this.tvCertificateHz = tvCertificateHz;
    this.tvContentTextLength = tvContentTextLength;
    this.tvCustomHz = tvCustomHz;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the layout's root, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater give the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_qualification, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here. The
    // root is added with the layout params it received during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding the missing view's resource. Lookups run in the order
    // written, so only the first missing view is reported.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(R.id.bt_getinto);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = rootView.findViewById(R.id.nest_view);
      if (nestView == null) {
        break missingId;
      }

      // The root itself serves as rl. This cast, like the one in the return, throws
      // ClassCastException if the layout's top-level element is not a RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_custom;
      RelativeLayout rlCustom = rootView.findViewById(R.id.rl_custom);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(R.id.rv_contont);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(R.id.rv_image);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The found view is handed to ToolbarPublicBinding.bind, and the field keeps that returned
      // binding.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_certificate_hz;
      TextView tvCertificateHz = rootView.findViewById(R.id.tv_certificate_hz);
      if (tvCertificateHz == null) {
        break missingId;
      }

      id = R.id.tvContentTextLength;
      TextView tvContentTextLength = rootView.findViewById(R.id.tvContentTextLength);
      if (tvContentTextLength == null) {
        break missingId;
      }

      id = R.id.tv_custom_hz;
      TextView tvCustomHz = rootView.findViewById(R.id.tv_custom_hz);
      if (tvCustomHz == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      return new FragmentQualificationBinding((RelativeLayout) rootView, btGetinto, etContent,
          nestView, rl, rlCustom, rvContont, rvImage, binding_toolbarPublic, tvAdd,
          tvCertificateHz, tvContentTextLength, tvCustomHz, view);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/tv_add rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
