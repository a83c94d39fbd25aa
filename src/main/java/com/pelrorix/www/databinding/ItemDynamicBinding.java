/*
 * Binds the item_dynamic layout, whose root must be a LinearLayout, to one roundcornerimageview
 * and seven TextViews. Both inflate overloads end in bind. bind fetches each child by id in a
 * fixed order and either returns a binding holding all eight or throws, naming the first absent
 * id. The private constructor sets the final fields once, so a binding always refers to the views
 * of the one tree it was built from.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvPlNumber;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull roundcornerimageview imUserIcon, @NonNull TextView tvContont,
      @NonNull TextView tvDel, @NonNull TextView tvList, @NonNull TextView tvPlNumber,
      @NonNull TextView tvReward, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.tvContont = tvContont;
    this.tvDel = tvDel;
    this.tvList = tvList;
    this.tvPlNumber = tvPlNumber;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from a container, so a caller that adds the
    // view itself must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but a given parent still produces LayoutParams.
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_userIcon;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException before the null
      // check.
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_pl_number;
      TextView tvPlNumber = rootView.findViewById(id);
      if (tvPlNumber == null) {
        break missingId;
      }

      id = R.id.tv_Reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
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

      // Reached only when all eight lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ItemDynamicBinding((LinearLayout) rootView, imUserIcon, tvContont, tvDel, tvList,
          tvPlNumber, tvReward, tvTime, tvUserName);
    }
    // Example: im_userIcon, tv_contont and tv_del are found but tv_list is not. id still holds the
    // tv_list id, so the message ends with its full resource name in package:type/entry form, and
    // the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
