/*
 * Binds the fragment_noalipaywithdrawal layout, rooted in a LinearLayout, to twelve typed fields:
 * an AppCompatButton, an ImageView, three RelativeLayouts, six TextViews and a nested
 * ToolbarPublicBinding. The inflate overloads inflate the layout unattached and pass it to bind,
 * which is the only caller of the private constructor. bind resolves each id in turn and throws at
 * the first one it cannot find, naming it, so a returned binding has all twelve fields set.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentNoalipaywithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  /**
   * Typed as TextView, so code using this field sees only TextView methods, whatever TextView
   * subclass the layout declares at this id.
   */
  @NonNull
  public final TextView etUseralipay;

  @NonNull
  public final ImageView imIdcarddel;

  @NonNull
  public final RelativeLayout rlUserNick;

  @NonNull
  public final RelativeLayout rlUseralipay;

  @NonNull
  public final RelativeLayout rlUseridcard;

  /**
   * A nested binding built by bind from the view at R.id.toolbarPublic, not the View itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvTypealipay;

  @NonNull
  public final TextView tvTypeidcard;

  @NonNull
  public final TextView tvTypename;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUseridcard;

  /**
   * Private; bind calls it only after confirming that every argument is non-null.
   */
  private FragmentNoalipaywithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull TextView etUseralipay,
      @NonNull ImageView imIdcarddel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvTypealipay,
      @NonNull TextView tvTypeidcard, @NonNull TextView tvTypename,
      @NonNull TextView tvUserNick, @NonNull TextView tvUseridcard) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etUseralipay = etUseralipay;
    this.imIdcarddel = imIdcarddel;
    this.rlUserNick = rlUserNick;
    this.rlUseralipay = rlUseralipay;
    this.rlUseridcard = rlUseridcard;
    this.toolbarPublic = toolbarPublic;
    this.tvTypealipay = tvTypealipay;
    this.tvTypeidcard = tvTypeidcard;
    this.tvTypename = tvTypename;
    this.tvUserNick = tvUserNick;
    this.tvUseridcard = tvUseridcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoalipaywithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoalipaywithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_noalipaywithdrawal, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoalipaywithdrawalBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the first view that was absent.
    int id;
    // Each break skips the remaining lookups and the return, and lands on the throw below.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.et_useralipay;
      TextView etUseralipay = rootView.findViewById(id);
      if (etUseralipay == null) {
        break missingId;
      }

      id = R.id.im_idcarddel;
      ImageView imIdcarddel = rootView.findViewById(id);
      if (imIdcarddel == null) {
        break missingId;
      }

      id = R.id.rl_userNick;
      RelativeLayout rlUserNick = rootView.findViewById(id);
      if (rlUserNick == null) {
        break missingId;
      }

      id = R.id.rl_useralipay;
      RelativeLayout rlUseralipay = rootView.findViewById(id);
      if (rlUseralipay == null) {
        break missingId;
      }

      id = R.id.rl_useridcard;
      RelativeLayout rlUseridcard = rootView.findViewById(id);
      if (rlUseridcard == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_typealipay;
      TextView tvTypealipay = rootView.findViewById(id);
      if (tvTypealipay == null) {
        break missingId;
      }

      id = R.id.tv_typeidcard;
      TextView tvTypeidcard = rootView.findViewById(id);
      if (tvTypeidcard == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = rootView.findViewById(id);
      if (tvTypename == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_useridcard;
      TextView tvUseridcard = rootView.findViewById(id);
      if (tvUseridcard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // lookups have passed.
      return new FragmentNoalipaywithdrawalBinding((LinearLayout) rootView, btGetinto, etUseralipay,
          imIdcarddel, rlUserNick, rlUseralipay, rlUseridcard, binding_toolbarPublic,
          tvTypealipay, tvTypeidcard, tvTypename, tvUserNick, tvUseridcard);
    }
    // Converts the id to its resource name; an absent tv_useridcard, for example, is reported as
    // package:id/tv_useridcard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
