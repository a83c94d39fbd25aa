/*
 * Exposes the views of the fragment_wallet layout as final typed fields. These include
 * HolderSettleView and NoScrollViewPager widgets and a nested ToolbarPublicBinding for the toolbar
 * under the toolbarPublic id. An instance comes either from inflate, which builds the layout and
 * then calls bind, or from bind alone on a view that already exists. bind checks every child in a
 * fixed order and throws at the first gap. The fields hold the same view objects that the layout
 * produced, so anything changed through them shows on screen directly.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.widget.NoScrollViewPager;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final HolderSettleView holdView;

  @NonNull
  public final LinearLayout llBill;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRevenueDetails;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWithdrawalaccount;

  @NonNull
  public final NoScrollViewPager msgContainer;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlRevenuebalance;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlYetop;

  /**
   * Holds a binding object for the included toolbar rather than the toolbar's root view, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvApplyforsettlement;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvCzprice;

  @NonNull
  public final TextView tvSrye;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYetext;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewUser;

  /**
   * Private, and bind supplies the arguments by position. Adding or removing a view means editing
   * the fields, this parameter list and the call in bind together. Two same-typed arguments placed
   * in the wrong order, such as two of the TextViews, would still compile but would bind each
   * field to the other's view.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flUser,
      @NonNull HolderSettleView holdView, @NonNull LinearLayout llBill,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llRevenueDetails,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llWithdrawalaccount,
      @NonNull NoScrollViewPager msgContainer, @NonNull RelativeLayout rlConversation,
      @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlRevenuebalance,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rlYetop,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvApplyforsettlement,
      @NonNull TextView tvConversation, @NonNull TextView tvCzprice, @NonNull TextView tvSrye,
      @NonNull TextView tvText, @NonNull TextView tvUser, @NonNull TextView tvYetext,
      @NonNull View viewConversation, @NonNull View viewUser) {
    this.rootView = rootView;
    this.flConversation = flConversation;
    this.flUser = flUser;
    this.holdView = holdView;
    this.llBill = llBill;
    this.llRecharge = llRecharge;
    this.llRevenueDetails = llRevenueDetails;
    this.llTab = llTab;
    this.llWithdrawalaccount = llWithdrawalaccount;
    this.msgContainer = msgContainer;
    this.rlConversation = rlConversation;
    this.rlRecharge = rlRecharge;
    this.rlRevenuebalance = rlRevenuebalance;
    this.rlUser = rlUser;
    this.rlYetop = rlYetop;
    this.toolbarPublic = toolbarPublic;
    this.tvApplyforsettlement = tvApplyforsettlement;
    this.tvConversation = tvConversation;
    this.tvCzprice = tvCzprice;
    this.tvSrye = tvSrye;
    this.tvText = tvText;
    this.tvUser = tvUser;
    this.tvYetext = tvYetext;
    this.viewConversation = viewConversation;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Attaching
    // is then done by addView only when the caller asks, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return at the end of the block. A break skips
    // that return and goes to the error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.fl_conversation;
      FrameLayout flConversation = rootView.findViewById(id);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.holdView;
      HolderSettleView holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.ll_bill;
      LinearLayout llBill = rootView.findViewById(id);
      if (llBill == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so ll_Recharge, rl_Recharge and the other mixed-case
      // names must match the layout exactly.
      id = R.id.ll_Recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_RevenueDetails;
      LinearLayout llRevenueDetails = rootView.findViewById(id);
      if (llRevenueDetails == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_Withdrawalaccount;
      LinearLayout llWithdrawalaccount = rootView.findViewById(id);
      if (llWithdrawalaccount == null) {
        break missingId;
      }

      id = R.id.msg_container;
      NoScrollViewPager msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.rl_conversation;
      RelativeLayout rlConversation = rootView.findViewById(id);
      if (rlConversation == null) {
        break missingId;
      }

      id = R.id.rl_Recharge;
      RelativeLayout rlRecharge = rootView.findViewById(id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rl_Revenuebalance;
      RelativeLayout rlRevenuebalance = rootView.findViewById(id);
      if (rlRevenuebalance == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_yetop;
      RelativeLayout rlYetop = rootView.findViewById(id);
      if (rlYetop == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      // Looked up as a plain View because it is only a root to hand to the nested binding on the
      // next line.
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The constructor receives this ToolbarPublicBinding, not the raw view, which is why the
      // field's type differs from the other fields.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_Applyforsettlement;
      TextView tvApplyforsettlement = rootView.findViewById(id);
      if (tvApplyforsettlement == null) {
        break missingId;
      }

      id = R.id.tv_conversation;
      TextView tvConversation = rootView.findViewById(id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_czprice;
      TextView tvCzprice = rootView.findViewById(id);
      if (tvCzprice == null) {
        break missingId;
      }

      id = R.id.tv_srye;
      TextView tvSrye = rootView.findViewById(id);
      if (tvSrye == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_yetext;
      TextView tvYetext = rootView.findViewById(id);
      if (tvYetext == null) {
        break missingId;
      }

      id = R.id.view_conversation;
      View viewConversation = rootView.findViewById(id);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = rootView.findViewById(id);
      if (viewUser == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new FragmentWalletBinding((LinearLayout) rootView, flConversation, flUser, holdView,
          llBill, llRecharge, llRevenueDetails, llTab, llWithdrawalaccount, msgContainer,
          rlConversation, rlRecharge, rlRevenuebalance, rlUser, rlYetop, binding_toolbarPublic,
          tvApplyforsettlement, tvConversation, tvCzprice, tvSrye, tvText, tvUser, tvYetext,
          viewConversation, viewUser);
    }
    // Because the lookups run in a fixed order, only the first absent view is reported. For
    // example, if ll_bill and tv_user are both missing, id holds R.id.ll_bill when the block
    // exits, and the message names ll_bill alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
