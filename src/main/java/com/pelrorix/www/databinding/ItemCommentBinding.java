/*
 * Gives typed access to the thirteen required child views of the item_comment layout under a
 * LinearLayout root: three image views, a LinearLayout and nine text views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find, throwing with that view's resource name. The
 * constructor is private and is called only after every lookup has succeeded, so each public field
 * holds a non-null view for as long as the binding exists. One field uses the project's
 * roundcornerimageview type instead of a platform image class.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imSign;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvPl1;

  @NonNull
  public final TextView tvPl2;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind, once all thirteen lookups have returned views, so every field is
   * non-null.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSex,
      @NonNull ImageView imSign, @NonNull roundcornerimageview imUserIcon,
      @NonNull LinearLayout llComment, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvContont, @NonNull TextView tvDel, @NonNull TextView tvList,
      @NonNull TextView tvPl1, @NonNull TextView tvPl2, @NonNull TextView tvReward,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imSex = imSex;
    this.imSign = imSign;
    this.imUserIcon = imUserIcon;
    this.llComment = llComment;
    this.tvCommentNumber = tvCommentNumber;
    this.tvContont = tvContont;
    this.tvDel = tvDel;
    this.tvList = tvList;
    this.tvPl1 = tvPl1;
    this.tvPl2 = tvPl2;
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
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false keeps the root detached but lets it build
    // layout params from parent; attaching, when asked, happens in the next step and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the failing view. If both
    // tv_del and tv_time are missing, for example, the error names tv_del, because it comes first
    // in this order.
    missingId: {
      id = R.id.im_sex;
      ImageView imSex = rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_sign;
      ImageView imSign = rootView.findViewById(id);
      if (imSign == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      // findViewById is generic, so the result is cast to roundcornerimageview on assignment; a
      // view with this ID of another type throws ClassCastException here instead of breaking out.
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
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

      id = R.id.tv_pl1;
      TextView tvPl1 = rootView.findViewById(id);
      if (tvPl1 == null) {
        break missingId;
      }

      id = R.id.tv_pl2;
      TextView tvPl2 = rootView.findViewById(id);
      if (tvPl2 == null) {
        break missingId;
      }

      // This ID has a capital letter, unlike the other IDs here, and the lookup must match the
      // layout's spelling exactly or the view counts as missing.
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

      // Casting the root to LinearLayout fails with ClassCastException if bind was given a
      // different root type, even though every child was found.
      return new ItemCommentBinding((LinearLayout) rootView, imSex, imSign, imUserIcon, llComment,
          tvCommentNumber, tvContont, tvDel, tvList, tvPl1, tvPl2, tvReward, tvTime, tvUserName);
    }
    // id holds the last ID tried, which is the one that returned null, and getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
