/*
 * Binds the dialog_manager layout, whose root is a RelativeLayout, to two RelativeLayout and two
 * TextView fields. The inflate overloads create the views from that layout and always call bind.
 * bind resolves each ID and constructs the binding only when all four are found. getRoot returns
 * the RelativeLayout, so code that hosts this view gets that type, not LinearLayout.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogManagerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind; a layout whose root class differs fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dmRlBg;

  @NonNull
  public final RelativeLayout dmRlBg2;

  @NonNull
  public final TextView dmTvTxt;

  @NonNull
  public final TextView dmTvTxt2;

  private DialogManagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dmRlBg,
      @NonNull RelativeLayout dmRlBg2, @NonNull TextView dmTvTxt, @NonNull TextView dmTvTxt2) {
    this.rootView = rootView;
    this.dmRlBg = dmRlBg;
    this.dmRlBg2 = dmRlBg2;
    this.dmTvTxt = dmTvTxt;
    this.dmTvTxt2 = dmTvTxt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is dm_rl_bg, dm_rl_bg2, dm_tv_txt, dm_tv_txt2. If dm_rl_bg2 and dm_tv_txt are both
      // missing, dm_rl_bg2 is the one reported.
      id = R.id.dm_rl_bg;
      RelativeLayout dmRlBg = rootView.findViewById(id);
      if (dmRlBg == null) {
        break missingId;
      }

      id = R.id.dm_rl_bg2;
      RelativeLayout dmRlBg2 = rootView.findViewById(id);
      if (dmRlBg2 == null) {
        break missingId;
      }

      id = R.id.dm_tv_txt;
      TextView dmTvTxt = rootView.findViewById(id);
      if (dmTvTxt == null) {
        break missingId;
      }

      id = R.id.dm_tv_txt2;
      TextView dmTvTxt2 = rootView.findViewById(id);
      if (dmTvTxt2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a wrong root class yields
      // ClassCastException, not the missing-view message.
      return new DialogManagerBinding((RelativeLayout) rootView, dmRlBg, dmRlBg2, dmTvTxt,
          dmTvTxt2);
    }
    // getResourceName turns the failed int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
