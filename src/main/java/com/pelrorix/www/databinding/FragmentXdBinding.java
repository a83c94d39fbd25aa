/*
 * Holds typed references to the views of the fragment_xd layout, so callers reach them as fields
 * instead of repeated ID lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID and builds an instance only when all of them are
 * present; otherwise it throws an exception that names the first ID it did not find. An instance
 * holds no other state, and all its fields are final and set once by the private constructor.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after each lookup has succeeded.
 */
public final class FragmentXdBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as the
   * swipeRefreshLayout field, since bind takes both from the root itself.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NoScrollViewPager consutlContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final ImageView imZt;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBacks;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView oncall;

  @NonNull
  public final RelativeLayout rlCancellation;

  /**
   * Not looked up by ID: bind casts the root to fill this field, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar ta;

  @NonNull
  public final Toolbar talbar;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFss;

  @NonNull
  public final TextView tvHpl;

  @NonNull
  public final TextView tvHzsl;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIsmarriage;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvZxcs;

  /**
   * Typed as a plain View, so bind accepts a view of any type under this ID and only checks that
   * one exists.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null; the
   * constructor only stores references and does no lookups of its own.
   */
  private FragmentXdBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NoScrollViewPager consutlContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flTop, @NonNull ImageView imBack, @NonNull ImageView imLike,
      @NonNull ImageView imSex, @NonNull ImageView imUserIcon, @NonNull ImageView imZt,
      @NonNull TextView lineun, @NonNull LinearLayout llBack, @NonNull LinearLayout llBacks,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llLike, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTab, @NonNull TextView oncall, @NonNull RelativeLayout rlCancellation,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar ta, @NonNull Toolbar talbar,
      @NonNull TextView tvAddr, @NonNull TextView tvAge, @NonNull TextView tvDynamic,
      @NonNull TextView tvEvaluate, @NonNull TextView tvFss, @NonNull TextView tvHpl,
      @NonNull TextView tvHzsl, @NonNull TextView tvIntroduce, @NonNull TextView tvIsmarriage,
      @NonNull TextView tvLine, @NonNull TextView tvQuestion, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType, @NonNull TextView tvZxcs,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.consutlContainer = consutlContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.flTop = flTop;
    this.imBack = imBack;
    this.imLike = imLike;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.imZt = imZt;
    this.lineun = lineun;
    this.llBack = llBack;
    this.llBacks = llBacks;
    this.llButtom = llButtom;
    this.llLike = llLike;
    this.llNumber = llNumber;
    this.llTab = llTab;
    this.oncall = oncall;
    this.rlCancellation = rlCancellation;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ta = ta;
    this.talbar = talbar;
    this.tvAddr = tvAddr;
    this.tvAge = tvAge;
    this.tvDynamic = tvDynamic;
    this.tvEvaluate = tvEvaluate;
    this.tvFss = tvFss;
    this.tvHpl = tvHpl;
    this.tvHzsl = tvHzsl;
    this.tvIntroduce = tvIntroduce;
    this.tvIsmarriage = tvIsmarriage;
    this.tvLine = tvLine;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvZxcs = tvZxcs;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The return type is narrowed to SwipeRefreshLayout, which the ViewBinding interface allows,
    // so callers get the refresh layout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentXdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout parameters for the root, so this form
    // suits callers that place or attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is always left false here and done by addView below, because inflating with attach
    // set to true would return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_xd, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while the new root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentXdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below reports.
    int id;
    // Each null lookup breaks out of this block and skips the constructor; the return inside the
    // block runs only when every check has passed.
    missingId: {
      // Lookups run in the order written, so when several IDs are missing, the first in this order
      // is the one reported. findViewById searches the root and its descendants and returns null
      // when no view has the ID; assigning its result to a narrower type throws ClassCastException
      // if the view found is of another class.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.consutl_container;
      NoScrollViewPager consutlContainer = rootView.findViewById(id);
      if (consutlContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_Layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = rootView.findViewById(id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.im_sex;
      ImageView imSex = rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      ImageView imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.im_zt;
      ImageView imZt = rootView.findViewById(id);
      if (imZt == null) {
        break missingId;
      }

      id = R.id.lineun;
      TextView lineun = rootView.findViewById(id);
      if (lineun == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_backs;
      LinearLayout llBacks = rootView.findViewById(id);
      if (llBacks == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.oncall;
      TextView oncall = rootView.findViewById(id);
      if (oncall == null) {
        break missingId;
      }

      id = R.id.rl_cancellation;
      RelativeLayout rlCancellation = rootView.findViewById(id);
      if (rlCancellation == null) {
        break missingId;
      }

      // The root is the refresh layout, so no lookup or null check is needed here; a root that is
      // not a SwipeRefreshLayout makes this cast throw ClassCastException before the remaining
      // lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.ta;
      Toolbar ta = rootView.findViewById(id);
      if (ta == null) {
        break missingId;
      }

      id = R.id.talbar;
      Toolbar talbar = rootView.findViewById(id);
      if (talbar == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_fss;
      TextView tvFss = rootView.findViewById(id);
      if (tvFss == null) {
        break missingId;
      }

      id = R.id.tv_hpl;
      TextView tvHpl = rootView.findViewById(id);
      if (tvHpl == null) {
        break missingId;
      }

      id = R.id.tv_hzsl;
      TextView tvHzsl = rootView.findViewById(id);
      if (tvHzsl == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_ismarriage;
      TextView tvIsmarriage = rootView.findViewById(id);
      if (tvIsmarriage == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_zxcs;
      TextView tvZxcs = rootView.findViewById(id);
      if (tvZxcs == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All locals are non-null at this point; the root is cast again for the rootView argument,
      // so rootView and swipeRefreshLayout end up as the same object.
      return new FragmentXdBinding((SwipeRefreshLayout) rootView, appBarLayout, banner,
          collapsingToolbarLayout, consutlContainer, coordinatorLayout, flTop, imBack, imLike,
          imSex, imUserIcon, imZt, lineun, llBack, llBacks, llButtom, llLike, llNumber, llTab,
          oncall, rlCancellation, swipeRefreshLayout, ta, talbar, tvAddr, tvAge, tvDynamic,
          tvEvaluate, tvFss, tvHpl, tvHzsl, tvIntroduce, tvIsmarriage, tvLine, tvQuestion, tvTitle,
          tvUserName, tvUserType, tvZxcs, view);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, so a missing tv_age would be reported with tv_age as its entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
