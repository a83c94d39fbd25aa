/*
 * Binds the chat layout's views to typed final fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, and callers holding an existing root can call bind
 * directly. bind checks every required ID in a fixed order and builds an instance only when all of
 * them are found. The root must itself be an XhsEmoticonsKeyUserBoard, and that one object is
 * stored as both the root and ekBar. The private constructor sets each field once, so an instance
 * never points at a different view later.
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
import com.pelrorix.www.ui.main.information.customerservice.MsgRecyclerView;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyUserBoard;

public final class FragmentChatordinaryuserBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind stores this same object in
   * ekBar as well.
   */
  @NonNull
  private final XhsEmoticonsKeyUserBoard rootView;

  /**
   * Not found by ID: bind gets it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final XhsEmoticonsKeyUserBoard ekBar;

  @NonNull
  public final ImageView imSd;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final ImageView imVideo;

  @NonNull
  public final ImageView imVoice;

  @NonNull
  public final LinearLayout llZxzt;

  @NonNull
  public final MsgRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds an ImageView, so it takes images, not text.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvJsq;

  @NonNull
  public final TextView tvXd;

  @NonNull
  public final TextView tvZxzt;

  @NonNull
  public final View viewZxzt;

  /**
   * Private, so instances come only from bind or the inflate methods that call it, after every
   * view has been found.
   */
  private FragmentChatordinaryuserBinding(@NonNull XhsEmoticonsKeyUserBoard rootView,
      @NonNull XhsEmoticonsKeyUserBoard ekBar, @NonNull ImageView imSd, @NonNull ImageView imType,
      @NonNull ImageView imVideo, @NonNull ImageView imVoice, @NonNull LinearLayout llZxzt,
      @NonNull MsgRecyclerView recyclerView, @NonNull RelativeLayout rlTitleView,
      @NonNull RelativeLayout rlTop, @NonNull TextView toolbarTitle, @NonNull ImageView tvCancel,
      @NonNull TextView tvJsq, @NonNull TextView tvXd, @NonNull TextView tvZxzt,
      @NonNull View viewZxzt) {
    this.rootView = rootView;
    this.ekBar = ekBar;
    this.imSd = imSd;
    this.imType = imType;
    this.imVideo = imVideo;
    this.imVoice = imVoice;
    this.llZxzt = llZxzt;
    this.recyclerView = recyclerView;
    this.rlTitleView = rlTitleView;
    this.rlTop = rlTop;
    this.toolbarTitle = toolbarTitle;
    this.tvCancel = tvCancel;
    this.tvJsq = tvJsq;
    this.tvXd = tvXd;
    this.tvZxzt = tvZxzt;
    this.viewZxzt = viewZxzt;
  }

  @Override
  @NonNull
  public XhsEmoticonsKeyUserBoard getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentChatordinaryuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatordinaryuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent and return
    // the layout's own root, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_chatordinaryuser, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatordinaryuserBinding bind(@NonNull View rootView) {
    // This cast runs before any ID lookup, so a root of any other type fails with
    // ClassCastException, not with the missing-view message.
    XhsEmoticonsKeyUserBoard ekBar = (XhsEmoticonsKeyUserBoard) rootView;

    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each null result breaks to the throw below and skips construction. Only the first missing
    // view in this order is reported: if both im_type and tv_xd are absent, the message names
    // im_type.
    missingId: {
      id = R.id.im_sd;
      // findViewById searches rootView and all its descendants. Assigning the result to the
      // declared type throws ClassCastException if the view with this ID has a different class.
      ImageView imSd = rootView.findViewById(R.id.im_sd);
      if (imSd == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = rootView.findViewById(R.id.im_type);
      if (imType == null) {
        break missingId;
      }

      id = R.id.im_video;
      ImageView imVideo = rootView.findViewById(R.id.im_video);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.im_voice;
      ImageView imVoice = rootView.findViewById(R.id.im_voice);
      if (imVoice == null) {
        break missingId;
      }

      id = R.id.ll_zxzt;
      LinearLayout llZxzt = rootView.findViewById(R.id.ll_zxzt);
      if (llZxzt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MsgRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      RelativeLayout rlTitleView = rootView.findViewById(R.id.rl_title_view);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_jsq;
      TextView tvJsq = rootView.findViewById(R.id.tv_jsq);
      if (tvJsq == null) {
        break missingId;
      }

      id = R.id.tv_xd;
      TextView tvXd = rootView.findViewById(R.id.tv_xd);
      if (tvXd == null) {
        break missingId;
      }

      id = R.id.tv_zxzt;
      TextView tvZxzt = rootView.findViewById(R.id.tv_zxzt);
      if (tvZxzt == null) {
        break missingId;
      }

      id = R.id.view_zxzt;
      View viewZxzt = rootView.findViewById(R.id.view_zxzt);
      if (viewZxzt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentChatordinaryuserBinding((XhsEmoticonsKeyUserBoard) rootView, ekBar, imSd,
          imType, imVideo, imVoice, llZxzt, recyclerView, rlTitleView, rlTop, toolbarTitle,
          tvCancel, tvJsq, tvXd, tvZxzt, viewZxzt);
    }
    // getResourceName turns the int ID into the package:id/entry form, so a missing tv_xd produces
    // a message ending in ":id/tv_xd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
