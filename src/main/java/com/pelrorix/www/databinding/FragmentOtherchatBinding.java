/*
 * Holds typed references to the views of the fragment_otherchat layout, so callers reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind on a root they already have. bind
 * looks up each required child by id in a fixed order and builds the immutable holder only when
 * every lookup succeeds; otherwise it throws with the first missing id's name. The layout root is
 * itself the emoticon keyboard, so getRoot and ekBar return the same object.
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
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

public final class FragmentOtherchatBinding implements ViewBinding {
  /**
   * The root of the layout file.
   */
  private final XhsEmoticonsKeyBoard rootView;

  public final XhsEmoticonsKeyBoard ekBar;

  public final ImageView imSd;

  public final ImageView imType;

  public final ImageView imVideo;

  public final ImageView imVoice;

  public final LinearLayout llZxzt;

  public final MsgRecyclerView recyclerView;

  public final RelativeLayout rlTitleView;

  public final RelativeLayout rlTop;

  public final TextView toolbarTitle;

  public final ImageView tvCancel;

  public final TextView tvJsq;

  public final TextView tvXd;

  public final TextView tvZxzt;

  public final View viewZxzt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; all fields are final, so one binding stays tied to one inflated view tree.
   */
  private FragmentOtherchatBinding(@NonNull XhsEmoticonsKeyBoard rootView, XhsEmoticonsKeyBoard ekBar,
      ImageView imSd, ImageView imType, ImageView imVideo, ImageView imVoice,
      LinearLayout llZxzt, MsgRecyclerView recyclerView, RelativeLayout rlTitleView,
      RelativeLayout rlTop, TextView toolbarTitle, ImageView tvCancel, TextView tvJsq,
      TextView tvXd, TextView tvZxzt, View viewZxzt) {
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
  public XhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because passing true would make LayoutInflater return the
    // parent instead of the layout root; parent only supplies layout params, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_otherchat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherchatBinding bind(@NonNull View rootView) {
    // The root view itself is the keyboard; on the first missing child, id holds its resource id.
    XhsEmoticonsKeyBoard ekBar = (XhsEmoticonsKeyBoard) rootView;
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor. For example, if
    // im_type and tv_xd are both absent, the block exits at im_type and only that id is reported.
    missingId: {
      id = R.id.im_sd;
      ImageView imSd = rootView.findViewById(id);
      if (imSd == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = rootView.findViewById(id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.im_video;
      ImageView imVideo = rootView.findViewById(id);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.im_voice;
      ImageView imVoice = rootView.findViewById(id);
      if (imVoice == null) {
        break missingId;
      }

      id = R.id.ll_zxzt;
      LinearLayout llZxzt = rootView.findViewById(id);
      if (llZxzt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById is generic, so assigning its result to MsgRecyclerView casts it; a layout
      // element of another class fails here with ClassCastException rather than returning null.
      MsgRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      RelativeLayout rlTitleView = rootView.findViewById(id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_jsq;
      TextView tvJsq = rootView.findViewById(id);
      if (tvJsq == null) {
        break missingId;
      }

      id = R.id.tv_xd;
      TextView tvXd = rootView.findViewById(id);
      if (tvXd == null) {
        break missingId;
      }

      id = R.id.tv_zxzt;
      TextView tvZxzt = rootView.findViewById(id);
      if (tvZxzt == null) {
        break missingId;
      }

      id = R.id.view_zxzt;
      View viewZxzt = rootView.findViewById(id);
      if (viewZxzt == null) {
        break missingId;
      }

      // ekBar is passed twice because it fills both the private root field and the public keyboard
      // field.
      return new FragmentOtherchatBinding(ekBar, ekBar, imSd, imType,
          imVideo, imVoice, llZxzt, recyclerView, rlTitleView, rlTop, toolbarTitle, tvCancel,
          tvJsq, tvXd, tvZxzt, viewZxzt);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the supplied view tree does not match this layout, so code that binds
    // arbitrary views has to expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
