package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;

/**
 * A view binding class for the layout file {@code layout/activity_main.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root is the inflated layout itself and is not looked up by ID. bind casts it to
   * FrameLayout, so the layout's top-level element must stay a FrameLayout or binding throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference field for the View with ID {@code box_noread}.
   */
  @NonNull
  public final RelativeLayout boxNoread;

  /**
   * A reference field for the View with ID {@code im_aid}.
   */
  @NonNull
  public final ImageView imAid;

  /**
   * A reference field for the View with ID {@code im_home}.
   */
  @NonNull
  public final ImageView imHome;

  /**
   * A reference field for the View with ID {@code im_msg}.
   */
  @NonNull
  public final ImageView imMsg;

  /**
   * A reference field for the View with ID {@code im_my}.
   */
  @NonNull
  public final ImageView imMy;

  /**
   * A reference field for the View with ID {@code im_question}.
   */
  @NonNull
  public final ImageView imQuestion;

  /**
   * A reference field for the View with ID {@code ll_aid}.
   */
  @NonNull
  public final LinearLayout llAid;

  /**
   * A reference field for the View with ID {@code ll_buttom}.
   */
  @NonNull
  public final LinearLayout llButtom;

  /**
   * A reference field for the View with ID {@code ll_home}.
   */
  @NonNull
  public final LinearLayout llHome;

  /**
   * A reference field for the View with ID {@code ll_message}.
   */
  @NonNull
  public final LinearLayout llMessage;

  /**
   * A reference field for the View with ID {@code ll_msg}.
   */
  @NonNull
  public final RelativeLayout llMsg;

  /**
   * A reference field for the View with ID {@code ll_my}.
   */
  @NonNull
  public final LinearLayout llMy;

  /**
   * A reference field for the View with ID {@code ll_question}.
   */
  @NonNull
  public final LinearLayout llQuestion;

  /**
   * A reference field for the View with ID {@code main_container}.
   */
  @NonNull
  public final NoScrollViewPager mainContainer;

  /**
   * A reference field for the View with ID {@code rb_aid}.
   */
  @NonNull
  public final RadioButton rbAid;

  /**
   * A reference field for the View with ID {@code rb_home}.
   */
  @NonNull
  public final RadioButton rbHome;

  /**
   * A reference field for the View with ID {@code rb_msg}.
   */
  @NonNull
  public final RadioButton rbMsg;

  /**
   * A reference field for the View with ID {@code rb_my}.
   */
  @NonNull
  public final RadioButton rbMy;

  /**
   * A reference field for the View with ID {@code rb_question}.
   */
  @NonNull
  public final RadioButton rbQuestion;

  /**
   * A reference field for the View with ID {@code tv_aid}.
   */
  @NonNull
  public final TextView tvAid;

  /**
   * A reference field for the View with ID {@code tv_home}.
   */
  @NonNull
  public final TextView tvHome;

  /**
   * A reference field for the View with ID {@code tv_msg}.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * A reference field for the View with ID {@code tv_my}.
   */
  @NonNull
  public final TextView tvMy;

  /**
   * A reference field for the View with ID {@code tv_question}.
   */
  @NonNull
  public final TextView tvQuestion;

  /**
   * A reference field for the View with ID {@code txt_noread}.
   */
  @NonNull
  public final TextView txtNoread;

  /**
   * Private so that only bind creates instances, and bind does so only after every view has been
   * found. That is why every field can be marked non-null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout boxNoread,
      @NonNull ImageView imAid, @NonNull ImageView imHome, @NonNull ImageView imMsg,
      @NonNull ImageView imMy, @NonNull ImageView imQuestion, @NonNull LinearLayout llAid,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMessage, @NonNull RelativeLayout llMsg, @NonNull LinearLayout llMy,
      @NonNull LinearLayout llQuestion, @NonNull NoScrollViewPager mainContainer,
      @NonNull RadioButton rbAid, @NonNull RadioButton rbHome, @NonNull RadioButton rbMsg,
      @NonNull RadioButton rbMy, @NonNull RadioButton rbQuestion, @NonNull TextView tvAid,
      @NonNull TextView tvHome, @NonNull TextView tvMsg, @NonNull TextView tvMy,
      @NonNull TextView tvQuestion, @NonNull TextView txtNoread) {
    this.rootView = rootView;
    this.boxNoread = boxNoread;
    this.imAid = imAid;
    this.imHome = imHome;
    this.imMsg = imMsg;
    this.imMy = imMy;
    this.imQuestion = imQuestion;
    this.llAid = llAid;
    this.llButtom = llButtom;
    this.llHome = llHome;
    this.llMessage = llMessage;
    this.llMsg = llMsg;
    this.llMy = llMy;
    this.llQuestion = llQuestion;
    this.mainContainer = mainContainer;
    this.rbAid = rbAid;
    this.rbHome = rbHome;
    this.rbMsg = rbMsg;
    this.rbMy = rbMy;
    this.rbQuestion = rbQuestion;
    this.tvAid = tvAid;
    this.tvHome = tvHome;
    this.tvMsg = tvMsg;
    this.tvMy = tvMy;
    this.tvQuestion = tvQuestion;
    this.txtNoread = txtNoread;
  }

  /**
   * Returns the same view that was passed to bind, not a child of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * container and the caller must attach it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout rather than the
    // parent, and that is what bind needs. Passing parent still lets it build layout params for
    // that container type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first missing ID ends the search, so only that
   * ID is named even if several are absent. A missing view throws NullPointerException. A view of
   * another type, or a root that is not a FrameLayout, throws ClassCastException instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below. When every lookup
    // succeeds, the method returns from inside the block, so at the throw id always holds the
    // missing view's ID.
    missingId: {
      id = R.id.box_noread;
      // Each assignment casts the found view. boxNoread and llMsg are RelativeLayouts while the
      // other ll_ views are LinearLayouts, so the layout's element types must match these
      // declarations.
      RelativeLayout boxNoread = rootView.findViewById(id);
      if (boxNoread == null) {
        break missingId;
      }

      id = R.id.im_aid;
      ImageView imAid = rootView.findViewById(id);
      if (imAid == null) {
        break missingId;
      }

      id = R.id.im_home;
      ImageView imHome = rootView.findViewById(id);
      if (imHome == null) {
        break missingId;
      }

      id = R.id.im_msg;
      ImageView imMsg = rootView.findViewById(id);
      if (imMsg == null) {
        break missingId;
      }

      id = R.id.im_my;
      ImageView imMy = rootView.findViewById(id);
      if (imMy == null) {
        break missingId;
      }

      id = R.id.im_question;
      ImageView imQuestion = rootView.findViewById(id);
      if (imQuestion == null) {
        break missingId;
      }

      id = R.id.ll_aid;
      LinearLayout llAid = rootView.findViewById(id);
      if (llAid == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      RelativeLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.main_container;
      // The view with this ID must be a NoScrollViewPager or a subclass of it. A plain ViewPager
      // here fails the cast.
      NoScrollViewPager mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rb_aid;
      RadioButton rbAid = rootView.findViewById(id);
      if (rbAid == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_msg;
      RadioButton rbMsg = rootView.findViewById(id);
      if (rbMsg == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_question;
      RadioButton rbQuestion = rootView.findViewById(id);
      if (rbQuestion == null) {
        break missingId;
      }

      id = R.id.tv_aid;
      TextView tvAid = rootView.findViewById(id);
      if (tvAid == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.txt_noread;
      TextView txtNoread = rootView.findViewById(id);
      if (txtNoread == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, boxNoread, imAid, imHome, imMsg, imMy,
          imQuestion, llAid, llButtom, llHome, llMessage, llMsg, llMy, llQuestion, mainContainer,
          rbAid, rbHome, rbMsg, rbMy, rbQuestion, tvAid, tvHome, tvMsg, tvMy, tvQuestion,
          txtNoread);
    }
    // Converts the int ID to its "package:type/name" form, which is readable in a crash log,
    // unlike the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
