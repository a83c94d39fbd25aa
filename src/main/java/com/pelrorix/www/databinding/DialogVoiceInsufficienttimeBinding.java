/*
 * Binds the dialog_voice_insufficienttime layout, a LinearLayout root with an OK button, a close
 * image, a RecyclerView and two TextViews, to public final fields. Callers get an instance only
 * through inflate or bind; inflate builds the view tree and hands its root to bind, which fills
 * all five fields or throws.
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

public final class DialogVoiceInsufficienttimeBinding implements ViewBinding {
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

  private DialogVoiceInsufficienttimeBinding(@NonNull LinearLayout rootView,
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
  public static DialogVoiceInsufficienttimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating into no parent, so the root's own layout params from the layout
    // resource are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceInsufficienttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_insufficienttime, parent, false);
    // Attachment happens before bind runs, so if a required child is absent, the root has already
    // been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceInsufficienttimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failed resource; falling through to the return is the only way out without an
    // exception.
    missingId: {
      id = R.id.bt_ok;
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_jshs;
      TextView tvJshs = rootView.findViewById(id);
      if (tvJshs == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogVoiceInsufficienttimeBinding((LinearLayout) rootView, btOk, imClose,
          rvContont, tvJshs, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
