/*
 * Inflates or binds the fragment_orderhome layout and exposes five parallel groups of views, plus
 * a NoScrollViewPager and the included toolbar. Each group is made of an fl, rl, tv and view field
 * sharing one suffix: all, close, completed, finish or paid. The root is a LinearLayout. inflate
 * builds the tree and passes it to bind. bind looks up all IDs in a fixed order, creates the
 * binding only when every one is present, and otherwise throws naming the first absent ID. The
 * binding does not link the groups to the pager; any such wiring has to be done by the caller
 * using these fields.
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
import com.pelrorix.www.widget.NoScrollViewPager;

public final class FragmentOrderhomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five FrameLayout fields, one per suffix; each is found by its own fl_ ID.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flCompleted;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final FrameLayout flPaid;

  /**
   * Typed as the app's NoScrollViewPager, so the view with ID msg_container must be that class or
   * a subclass.
   */
  @NonNull
  public final NoScrollViewPager msgContainer;

  /**
   * First of five RelativeLayout fields; the rl, tv and view fields of a suffix come from separate
   * IDs and are not nested by this code.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlCompleted;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPaid;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPaid;

  /**
   * The view_ fields are plain View, so any widget class under these IDs will bind.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewCompleted;

  @NonNull
  public final View viewFinish;

  @NonNull
  public final View viewPaid;

  /**
   * Private, so instances come only from bind, after all twenty-two lookups have succeeded.
   */
  private FragmentOrderhomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAll,
      @NonNull FrameLayout flClose, @NonNull FrameLayout flCompleted,
      @NonNull FrameLayout flFinish, @NonNull FrameLayout flPaid,
      @NonNull NoScrollViewPager msgContainer, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlCompleted,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlPaid,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvAll,
      @NonNull TextView tvClose, @NonNull TextView tvCompleted, @NonNull TextView tvFinish,
      @NonNull TextView tvPaid, @NonNull View viewAll, @NonNull View viewClose,
      @NonNull View viewCompleted, @NonNull View viewFinish, @NonNull View viewPaid) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.flClose = flClose;
    this.flCompleted = flCompleted;
    this.flFinish = flFinish;
    this.flPaid = flPaid;
    this.msgContainer = msgContainer;
    this.rlAll = rlAll;
    this.rlClose = rlClose;
    this.rlCompleted = rlCompleted;
    this.rlFinish = rlFinish;
    this.rlPaid = rlPaid;
    this.toolbarPublic = toolbarPublic;
    this.tvAll = tvAll;
    this.tvClose = tvClose;
    this.tvCompleted = tvCompleted;
    this.tvFinish = tvFinish;
    this.tvPaid = tvPaid;
    this.viewAll = viewAll;
    this.viewClose = viewClose;
    this.viewCompleted = viewCompleted;
    this.viewFinish = viewFinish;
    this.viewPaid = viewPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_orderhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Lookups run fl, msg_container, rl, toolbar, tv and then view; when several views are
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.fl_all;
      FrameLayout flAll = rootView.findViewById(id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_completed;
      FrameLayout flCompleted = rootView.findViewById(id);
      if (flCompleted == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = rootView.findViewById(id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.fl_paid;
      FrameLayout flPaid = rootView.findViewById(id);
      if (flPaid == null) {
        break missingId;
      }

      id = R.id.msg_container;
      NoScrollViewPager msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_completed;
      RelativeLayout rlCompleted = rootView.findViewById(id);
      if (rlCompleted == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_paid;
      RelativeLayout rlPaid = rootView.findViewById(id);
      if (rlPaid == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The included toolbar's inner lookups are delegated to ToolbarPublicBinding.bind before any
      // tv_ view is checked.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_completed;
      View viewCompleted = rootView.findViewById(id);
      if (viewCompleted == null) {
        break missingId;
      }

      id = R.id.view_finish;
      View viewFinish = rootView.findViewById(id);
      if (viewFinish == null) {
        break missingId;
      }

      id = R.id.view_paid;
      View viewPaid = rootView.findViewById(id);
      if (viewPaid == null) {
        break missingId;
      }

      // This is the only success path; a root that is not a LinearLayout fails this cast after all
      // lookups have passed.
      return new FragmentOrderhomeBinding((LinearLayout) rootView, flAll, flClose, flCompleted,
          flFinish, flPaid, msgContainer, rlAll, rlClose, rlCompleted, rlFinish, rlPaid,
          binding_toolbarPublic, tvAll, tvClose, tvCompleted, tvFinish, tvPaid, viewAll, viewClose,
          viewCompleted, viewFinish, viewPaid);
    }
    // Example: a layout with no view_paid passes twenty-one checks, breaks with id =
    // R.id.view_paid, and the message ends with that ID's resource name in package:id/view_paid
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
