/*
 * Binds the fragment_alipaywithdrawal layout to eleven typed fields under a LinearLayout root: the
 * bt_getinto button, an EditText, a delete image, three RelativeLayout rows and five TextViews.
 * Instances come only from the inflate overloads and bind; inflate builds the tree, optionally
 * attaches it, and hands its root to bind. bind looks up each id in order and builds the holder
 * only when all are present, so callers can use every field without null checks.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentAlipaywithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  /**
   * Typed as EditText, so text entered by the user is read from this field; the other ten fields
   * are a button, an image, layouts or TextViews.
   */
  @NonNull
  public final EditText etUseralipay;

  @NonNull
  public final ImageView imIdcarddel;

  @NonNull
  public final RelativeLayout rlUserNick;

  @NonNull
  public final RelativeLayout rlUseralipay;

  @NonNull
  public final RelativeLayout rlUseridcard;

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
   * Takes the root plus eleven children in the same order as the fields; only bind calls it.
   */
  private FragmentAlipaywithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etUseralipay,
      @NonNull ImageView imIdcarddel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull TextView tvTypealipay, @NonNull TextView tvTypeidcard, @NonNull TextView tvTypename,
      @NonNull TextView tvUserNick, @NonNull TextView tvUseridcard) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etUseralipay = etUseralipay;
    this.imIdcarddel = imIdcarddel;
    this.rlUserNick = rlUserNick;
    this.rlUseralipay = rlUseralipay;
    this.rlUseridcard = rlUseridcard;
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
  public static FragmentAlipaywithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's layout_*
    // attributes in the layout resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlipaywithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated from that
    // parent, and inflate then returns the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_alipaywithdrawal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlipaywithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in fixed order; for example, a layout lacking rl_useralipay fails on the
    // fifth, after bt_getinto, et_useralipay, im_idcarddel and rl_userNick were found.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.et_useralipay;
      EditText etUseralipay = rootView.findViewById(id);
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

      // Only reached when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentAlipaywithdrawalBinding((LinearLayout) rootView, btGetinto, etUseralipay,
          imIdcarddel, rlUserNick, rlUseralipay, rlUseridcard, tvTypealipay, tvTypeidcard,
          tvTypename, tvUserNick, tvUseridcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
