/*
 * Gives typed access to the views of the fragment_bindsucceedalipaywithdrawal layout. Callers
 * either use one of the inflate methods, which always end in bind, or pass an already inflated
 * root straight to bind. bind looks up every required child by id and wraps the included toolbar
 * in its own ToolbarPublicBinding. Only after all of that succeeds does it build the object, so
 * any binding it returns has every field set. The fields are final and never reassigned, so the
 * binding stays tied to the one view tree it was built from.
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

/**
 * Instances come only from bind, because the constructor is private. Holding an instance keeps
 * references to the whole view tree alive.
 */
public final class FragmentBindsucceedalipaywithdrawalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it typed as the LinearLayout that
   * bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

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

  /**
   * A nested binding rather than a plain view. The toolbar's own children are reached through that
   * object's fields, not through this class.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTypealipay;

  @NonNull
  public final TextView tvTypeidcard;

  @NonNull
  public final TextView tvTypename;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUseralipay;

  @NonNull
  public final TextView tvUseridcard;

  private FragmentBindsucceedalipaywithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etUseralipay,
      @NonNull ImageView imIdcarddel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvShow,
      @NonNull TextView tvTypealipay, @NonNull TextView tvTypeidcard, @NonNull TextView tvTypename,
      @NonNull TextView tvUserNick, @NonNull TextView tvUseralipay, @NonNull TextView tvUseridcard) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etUseralipay = etUseralipay;
    this.imIdcarddel = imIdcarddel;
    this.rlUserNick = rlUserNick;
    this.rlUseralipay = rlUseralipay;
    this.rlUseridcard = rlUseridcard;
    this.toolbarPublic = toolbarPublic;
    this.tvShow = tvShow;
    this.tvTypealipay = tvTypealipay;
    this.tvTypeidcard = tvTypeidcard;
    this.tvTypename = tvTypename;
    this.tvUserNick = tvUserNick;
    this.tvUseralipay = tvUseralipay;
    this.tvUseridcard = tvUseridcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentBindsucceedalipaywithdrawalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindsucceedalipaywithdrawalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit it, while false stops
    // it from attaching. Attachment, when asked for, is done in the next step, so the same root
    // reaches bind in both cases.
    View root = inflater.inflate(R.layout.fragment_bindsucceedalipaywithdrawal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning a partial binding. The root passed in must be a LinearLayout, or
   * the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static FragmentBindsucceedalipaywithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // order is reported. For example, if both tv_show and tv_typename are absent, the message
    // names tv_show.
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

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The toolbar view is checked for null before it is passed to the nested bind, which then
      // resolves the toolbar's own children.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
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

      id = R.id.tv_useralipay;
      TextView tvUseralipay = rootView.findViewById(id);
      if (tvUseralipay == null) {
        break missingId;
      }

      id = R.id.tv_useridcard;
      TextView tvUseridcard = rootView.findViewById(id);
      if (tvUseridcard == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentBindsucceedalipaywithdrawalBinding((LinearLayout) rootView, btGetinto,
          etUseralipay, imIdcarddel, rlUserNick, rlUseralipay, rlUseridcard,
          binding_toolbarPublic, tvShow, tvTypealipay, tvTypeidcard, tvTypename, tvUserNick,
          tvUseralipay, tvUseridcard);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
