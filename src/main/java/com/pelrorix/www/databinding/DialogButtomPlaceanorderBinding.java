/*
 * Holds typed references to the views of the dialog_buttom_placeanorder layout, so callers can
 * reach them without their own lookups. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass the new tree to bind. They can also call bind directly on a
 * tree inflated elsewhere. bind looks up ten child IDs in a fixed order and builds the object only
 * when all ten are found; otherwise it throws, naming the first missing ID.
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

public final class DialogButtomPlaceanorderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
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
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvJshs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQsfs;

  @NonNull
  public final TextView tvQstime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way in is bind, which passes references it has already checked for null.
   */
  private DialogButtomPlaceanorderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull ImageView imClose,
      @NonNull RecyclerView rvContont, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvJshs, @NonNull TextView tvPrice, @NonNull TextView tvQsfs,
      @NonNull TextView tvQstime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.imClose = imClose;
    this.rvContont = rvContont;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvJshs = tvJshs;
    this.tvPrice = tvPrice;
    this.tvQsfs = tvQsfs;
    this.tvQstime = tvQstime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtomPlaceanorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own, with no parent to build the root's layout
    // parameters from and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtomPlaceanorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated for it. Attaching is
    // always left out here and done by hand below, so the returned view is the inflated layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_buttom_placeanorder, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtomPlaceanorderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup below leaves the block on the first null. For example, if tv_price is absent,
    // the six earlier lookups succeed, id stays R.id.tv_price, and the code after the block
    // reports that name.
    missingId: {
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
      RecyclerView rvContont = (RecyclerView) rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = (TextView) rootView.findViewById(id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = (TextView) rootView.findViewById(id);
      if (tvJian == null) {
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

      id = R.id.tv_qsfs;
      TextView tvQsfs = (TextView) rootView.findViewById(id);
      if (tvQsfs == null) {
        break missingId;
      }

      id = R.id.tv_qstime;
      TextView tvQstime = (TextView) rootView.findViewById(id);
      if (tvQstime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a LinearLayout, and the child casts likewise
      // require each found view to be of its field's type.
      return new DialogButtomPlaceanorderBinding((LinearLayout) rootView, btOk, imClose, rvContont,
          tvJia, tvJian, tvJshs, tvPrice, tvQsfs, tvQstime, tvTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
