/*
 * Binds the item_evaluate layout to typed fields. A LinearLayout root holds a
 * roundcornerimageview, a RatingBar, a RelativeLayout, two ExpandLayouts and four TextViews.
 * inflate makes the tree and hands it to bind, which checks the nine ids in a fixed order and
 * throws on the first one that is absent. Every field of a returned binding is non-null and fixed
 * for its lifetime.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.listenerorconsultant.evaluate.ExpandLayout;
import com.pelrorix.www.widget.RatingBar;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final RelativeLayout rlHf;

  @NonNull
  public final ExpandLayout tvDescribe;

  @NonNull
  public final ExpandLayout tvHfDescribe;

  @NonNull
  public final TextView tvHfName;

  @NonNull
  public final TextView tvHfTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull roundcornerimageview imUserIcon, @NonNull RatingBar rb,
      @NonNull RelativeLayout rlHf, @NonNull ExpandLayout tvDescribe,
      @NonNull ExpandLayout tvHfDescribe, @NonNull TextView tvHfName, @NonNull TextView tvHfTime,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.rb = rb;
    this.rlHf = rlHf;
    this.tvDescribe = tvDescribe;
    this.tvHfDescribe = tvHfDescribe;
    this.tvHfName = tvHfName;
    this.tvHfTime = tvHfTime;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it generate LayoutParams for the root. The view stays
    // unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.rb;
      RatingBar rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.rl_hf;
      RelativeLayout rlHf = rootView.findViewById(id);
      if (rlHf == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      // Custom view types come back through the same generic findViewById. The assignment casts,
      // so a view of a different class under tv_describe throws ClassCastException.
      ExpandLayout tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_hf_describe;
      ExpandLayout tvHfDescribe = rootView.findViewById(id);
      if (tvHfDescribe == null) {
        break missingId;
      }

      id = R.id.tv_hf_name;
      TextView tvHfName = rootView.findViewById(id);
      if (tvHfName == null) {
        break missingId;
      }

      id = R.id.tv_hf_time;
      TextView tvHfTime = rootView.findViewById(id);
      if (tvHfTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine lookups have passed. The cast of the root to LinearLayout is the last check, so a
      // wrong root type is reported only when every child was found.
      return new ItemEvaluateBinding((LinearLayout) rootView, imUserIcon, rb, rlHf, tvDescribe,
          tvHfDescribe, tvHfName, tvHfTime, tvTime, tvUserName);
    }
    // Example: with rl_hf absent, id was last set to the rl_hf id before the break. The exception
    // names rl_hf, and the six later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
