/*
 * Gives typed field access to the views of the fragment_infomation layout, whose root is a
 * HolderView. The inflate overloads inflate that layout and pass the root to bind. Bind resolves
 * each child by ID in a fixed order and builds the instance only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing ID. The root is exposed twice, as getRoot
 * and as the holdView field. The children form matching interaction, message, notice and visitor
 * sets of frame, relative layout, text, unread text and plain view, plus a pager, an indicator, an
 * image and the extra viewKfmessage view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.library.magicindicator.MagicIndicator;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.holderview.HolderView;

public final class FragmentInfomationBinding implements ViewBinding {
  @NonNull
  private final HolderView rootView;

  @NonNull
  public final FrameLayout flInteraction;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final FrameLayout flVisitor;

  /**
   * Not a separate child: bind fills it with the root view itself, so holdView and getRoot()
   * return the same object.
   */
  @NonNull
  public final HolderView holdView;

  @NonNull
  public final ImageView imCustomerservice;

  @NonNull
  public final NoScrollViewPager msgContainer;

  @NonNull
  public final MagicIndicator pagerIndicator;

  @NonNull
  public final RelativeLayout rlInteraction;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlVisitor;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView txtNoreadInteraction;

  @NonNull
  public final TextView txtNoreadMessage;

  @NonNull
  public final TextView txtNoreadNotice;

  @NonNull
  public final TextView txtNoreadVisitor;

  @NonNull
  public final View viewInteraction;

  @NonNull
  public final View viewKfmessage;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewNotice;

  @NonNull
  public final View viewVisitor;

  /**
   * Private, so instances come only from bind, which passes a looked-up non-null view for every
   * argument and the root for both rootView and holdView.
   */
  private FragmentInfomationBinding(@NonNull HolderView rootView,
      @NonNull FrameLayout flInteraction, @NonNull FrameLayout flMessage,
      @NonNull FrameLayout flNotice, @NonNull FrameLayout flVisitor,
      @NonNull HolderView holdView, @NonNull ImageView imCustomerservice,
      @NonNull NoScrollViewPager msgContainer, @NonNull MagicIndicator pagerIndicator,
      @NonNull RelativeLayout rlInteraction, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlVisitor,
      @NonNull TextView tvInteraction, @NonNull TextView tvMessage, @NonNull TextView tvNotice,
      @NonNull TextView tvVisitor, @NonNull TextView txtNoreadInteraction,
      @NonNull TextView txtNoreadMessage, @NonNull TextView txtNoreadNotice,
      @NonNull TextView txtNoreadVisitor, @NonNull View viewInteraction,
      @NonNull View viewKfmessage, @NonNull View viewMessage, @NonNull View viewNotice,
      @NonNull View viewVisitor) {
    this.rootView = rootView;
    this.flInteraction = flInteraction;
    this.flMessage = flMessage;
    this.flNotice = flNotice;
    this.flVisitor = flVisitor;
    this.holdView = holdView;
    this.imCustomerservice = imCustomerservice;
    this.msgContainer = msgContainer;
    this.pagerIndicator = pagerIndicator;
    this.rlInteraction = rlInteraction;
    this.rlMessage = rlMessage;
    this.rlNotice = rlNotice;
    this.rlVisitor = rlVisitor;
    this.tvInteraction = tvInteraction;
    this.tvMessage = tvMessage;
    this.tvNotice = tvNotice;
    this.tvVisitor = tvVisitor;
    this.txtNoreadInteraction = txtNoreadInteraction;
    this.txtNoreadMessage = txtNoreadMessage;
    this.txtNoreadNotice = txtNoreadNotice;
    this.txtNoreadVisitor = txtNoreadVisitor;
    this.viewInteraction = viewInteraction;
    this.viewKfmessage = viewKfmessage;
    this.viewMessage = viewMessage;
    this.viewNotice = viewNotice;
    this.viewVisitor = viewVisitor;
  }

  @Override
  @NonNull
  public HolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's HolderView root, which bind
    // casts. The optional parent only supplies layout params. When attachToParent is true the root
    // is added below, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID into id before calling findViewById. On a null result the break
    // skips the constructor, and id still names the view that was missing. Only the first missing
    // view in this order is reported, even if later ones are also absent.
    missingId: {
      id = R.id.fl_interaction;
      FrameLayout flInteraction = rootView.findViewById(id);
      if (flInteraction == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      FrameLayout flNotice = rootView.findViewById(id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.fl_visitor;
      FrameLayout flVisitor = rootView.findViewById(id);
      if (flVisitor == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by ID, so this step can never break out of the
      // block. The cast runs before the remaining lookups. If the root is not a HolderView, a
      // ClassCastException is thrown here rather than the missing-view NullPointerException, even
      // if later IDs are absent.
      HolderView holdView = (HolderView) rootView;

      id = R.id.im_customerservice;
      ImageView imCustomerservice = rootView.findViewById(id);
      if (imCustomerservice == null) {
        break missingId;
      }

      id = R.id.msg_container;
      NoScrollViewPager msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      MagicIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rl_interaction;
      RelativeLayout rlInteraction = rootView.findViewById(id);
      if (rlInteraction == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_visitor;
      RelativeLayout rlVisitor = rootView.findViewById(id);
      if (rlVisitor == null) {
        break missingId;
      }

      id = R.id.tv_interaction;
      TextView tvInteraction = rootView.findViewById(id);
      if (tvInteraction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.txt_noread_interaction;
      TextView txtNoreadInteraction = rootView.findViewById(id);
      if (txtNoreadInteraction == null) {
        break missingId;
      }

      id = R.id.txt_noread_message;
      TextView txtNoreadMessage = rootView.findViewById(id);
      if (txtNoreadMessage == null) {
        break missingId;
      }

      id = R.id.txt_noread_notice;
      TextView txtNoreadNotice = rootView.findViewById(id);
      if (txtNoreadNotice == null) {
        break missingId;
      }

      id = R.id.txt_noread_visitor;
      TextView txtNoreadVisitor = rootView.findViewById(id);
      if (txtNoreadVisitor == null) {
        break missingId;
      }

      // These plain View lookups check only that the IDs exist. No subtype is required, so any
      // view class in the layout satisfies them.
      id = R.id.view_interaction;
      View viewInteraction = rootView.findViewById(id);
      if (viewInteraction == null) {
        break missingId;
      }

      id = R.id.view_kfmessage;
      View viewKfmessage = rootView.findViewById(id);
      if (viewKfmessage == null) {
        break missingId;
      }

      id = R.id.view_message;
      View viewMessage = rootView.findViewById(id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = rootView.findViewById(id);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.view_visitor;
      View viewVisitor = rootView.findViewById(id);
      if (viewVisitor == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast to HolderView again for the
      // private rootView field, matching the holdView value passed alongside it.
      return new FragmentInfomationBinding((HolderView) rootView, flInteraction, flMessage,
          flNotice, flVisitor, holdView, imCustomerservice, msgContainer, pagerIndicator,
          rlInteraction, rlMessage, rlNotice, rlVisitor, tvInteraction, tvMessage, tvNotice,
          tvVisitor, txtNoreadInteraction, txtNoreadMessage, txtNoreadNotice, txtNoreadVisitor,
          viewInteraction, viewKfmessage, viewMessage, viewNotice, viewVisitor);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/entry,
    // for example com.pelrorix.www:id/fl_message. The exception then tells which view the inflated
    // layout lacks. The resources come from the root view, so the name resolves against the same
    // package the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
