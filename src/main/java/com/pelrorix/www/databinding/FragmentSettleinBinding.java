/*
 * Wraps the inflated fragment_settlein layout so callers read typed fields instead of searching
 * for views. Either inflate overload funnels into bind, which looks up each required child in a
 * fixed order. If every lookup succeeds, bind hands the views to the private constructor; the
 * first missing one aborts with a NullPointerException naming its id. The toolbar include is held
 * as its own ToolbarPublicBinding rather than as a plain view, and all fields are final, so an
 * instance never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;

public final class FragmentSettleinBinding implements ViewBinding {
  /**
   * The inflated layout's root is kept private and reached only through getRoot, which narrows the
   * interface's return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HolderSettleView holdView;

  @NonNull
  public final ImageView imQts;

  @NonNull
  public final ImageView imZxs;

  @NonNull
  public final RelativeLayout rlQts;

  @NonNull
  public final RelativeLayout rlZxs;

  /**
   * This field holds a binding object for the included toolbar, not a View, so toolbar children
   * are reached through it.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvConsultingservicejoinin;

  @NonNull
  public final TextView tvListenjoinin;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShow1;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTop1;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * been found non-null.
   */
  private FragmentSettleinBinding(@NonNull LinearLayout rootView, @NonNull HolderSettleView holdView,
      @NonNull ImageView imQts, @NonNull ImageView imZxs, @NonNull RelativeLayout rlQts,
      @NonNull RelativeLayout rlZxs, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvConsultingservicejoinin, @NonNull TextView tvListenjoinin,
      @NonNull TextView tvShow, @NonNull TextView tvShow1, @NonNull TextView tvTop,
      @NonNull TextView tvTop1) {
    this.rootView = rootView;
    this.holdView = holdView;
    this.imQts = imQts;
    this.imZxs = imZxs;
    this.rlQts = rlQts;
    this.rlZxs = rlZxs;
    this.toolbarPublic = toolbarPublic;
    this.tvConsultingservicejoinin = tvConsultingservicejoinin;
    this.tvListenjoinin = tvListenjoinin;
    this.tvShow = tvShow;
    this.tvShow1 = tvShow1;
    this.tvTop = tvTop;
    this.tvTop1 = tvTop1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettleinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container, and the
    // caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettleinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params. The LayoutInflater then returns the layout's own root, not the
    // parent, and that root is what bind must receive; attachment happens through addView below.
    View root = inflater.inflate(R.layout.fragment_settlein, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettleinBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. Lookups
    // stop at the first miss and run in constructor-argument order.
    missingId: {
      id = R.id.holdView;
      HolderSettleView holdView = rootView.findViewById(R.id.holdView);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.im_qts;
      ImageView imQts = rootView.findViewById(R.id.im_qts);
      if (imQts == null) {
        break missingId;
      }

      id = R.id.im_zxs;
      ImageView imZxs = rootView.findViewById(R.id.im_zxs);
      if (imZxs == null) {
        break missingId;
      }

      id = R.id.rl_qts;
      RelativeLayout rlQts = rootView.findViewById(R.id.rl_qts);
      if (rlQts == null) {
        break missingId;
      }

      id = R.id.rl_zxs;
      RelativeLayout rlZxs = rootView.findViewById(R.id.rl_zxs);
      if (rlZxs == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The included toolbar root is wrapped in its own binding before the remaining text views
      // are looked up.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_consultingservicejoinin;
      TextView tvConsultingservicejoinin = rootView.findViewById(R.id.tv_consultingservicejoinin);
      if (tvConsultingservicejoinin == null) {
        break missingId;
      }

      id = R.id.tv_listenjoinin;
      TextView tvListenjoinin = rootView.findViewById(R.id.tv_listenjoinin);
      if (tvListenjoinin == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(R.id.tv_show);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show1;
      TextView tvShow1 = rootView.findViewById(R.id.tv_show1);
      if (tvShow1 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = rootView.findViewById(R.id.tv_top1);
      if (tvTop1 == null) {
        break missingId;
      }

      // This point is reached only when all lookups succeeded. The cast requires the layout's root
      // to be a LinearLayout, and any other root type throws ClassCastException.
      return new FragmentSettleinBinding((LinearLayout) rootView, holdView, imQts, imZxs, rlQts,
          rlZxs, binding_toolbarPublic, tvConsultingservicejoinin, tvListenjoinin, tvShow, tvShow1,
          tvTop, tvTop1);
    }
    // If tv_top1 were absent, id would still hold its id, and getResourceName would give a name of
    // the form package:id/tv_top1 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
