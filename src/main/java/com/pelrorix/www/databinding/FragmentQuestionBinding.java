/*
 * Binds the fragment_question layout, whose root is a SwipeRefreshLayout, to typed view fields.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by id in a fixed order and hands them all to the private constructor. Every field is
 * final and set once, so the binding is a read-only index into one view tree that holds no other
 * state. A missing view stops bind at the first gap with a NullPointerException naming that id, so
 * a caller either gets every reference or none.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Declared with the project's own pager subclass, so the view with id consutl_container must be
   * that class or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager consutlContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final HolderSettleView holdView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ShapeableImageView imIcon1;

  @NonNull
  public final ShapeableImageView imIcon2;

  @NonNull
  public final ShapeableImageView imIcon3;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView oncall;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar talbar;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIsmarriage;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewFollow;

  @NonNull
  public final View viewUser;

  /**
   * Only bind calls this, after every lookup has succeeded, so the NonNull marks on the parameters
   * hold for every instance.
   */
  private FragmentQuestionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NoScrollViewPager consutlContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flFollow,
      @NonNull FrameLayout flTop, @NonNull FrameLayout flUser, @NonNull HolderSettleView holdView,
      @NonNull ImageView imBack, @NonNull ShapeableImageView imIcon1,
      @NonNull ShapeableImageView imIcon2, @NonNull ShapeableImageView imIcon3,
      @NonNull ImageView imLike, @NonNull ImageView imSex, @NonNull ImageView imUserIcon,
      @NonNull TextView lineun, @NonNull LinearLayout llBack, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llNumber, @NonNull LinearLayout llSend, @NonNull TextView oncall,
      @NonNull RelativeLayout rlConversation, @NonNull RelativeLayout rlFollow,
      @NonNull RelativeLayout rlUser, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar talbar, @NonNull TextView tvAddr, @NonNull TextView tvAge,
      @NonNull TextView tvConversation, @NonNull TextView tvFollow, @NonNull TextView tvIsmarriage,
      @NonNull TextView tvLine, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvUser, @NonNull TextView tvUserName, @NonNull View view,
      @NonNull View viewConversation, @NonNull View viewFollow, @NonNull View viewUser) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.consutlContainer = consutlContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.flConversation = flConversation;
    this.flFollow = flFollow;
    this.flTop = flTop;
    this.flUser = flUser;
    this.holdView = holdView;
    this.imBack = imBack;
    this.imIcon1 = imIcon1;
    this.imIcon2 = imIcon2;
    this.imIcon3 = imIcon3;
    this.imLike = imLike;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.lineun = lineun;
    this.llBack = llBack;
    this.llLike = llLike;
    this.llNumber = llNumber;
    this.llSend = llSend;
    this.oncall = oncall;
    this.rlConversation = rlConversation;
    this.rlFollow = rlFollow;
    this.rlUser = rlUser;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.talbar = talbar;
    this.tvAddr = tvAddr;
    this.tvAge = tvAge;
    this.tvConversation = tvConversation;
    this.tvFollow = tvFollow;
    this.tvIsmarriage = tvIsmarriage;
    this.tvLine = tvLine;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.view = view;
    this.viewConversation = viewConversation;
    this.viewFollow = viewFollow;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The return type is narrowed to SwipeRefreshLayout, so callers get the refresh layout without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is attached nowhere and has no container-supplied layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is requested. LayoutInflater returns the
    // parent instead of the inflated root when it attaches, and bind needs the root itself for its
    // cast to SwipeRefreshLayout and its lookups.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // Requires a non-null parent when attachToParent is true. The root joins the parent only after
    // inflation, keeping the layout params generated for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every check below breaks out of this block on a null result. Control then skips the return
    // and reaches the throw, with id still set to the view that was missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and all its descendants, not just direct children, and
      // finds views whatever their visibility. Its generic result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.consutl_container;
      NoScrollViewPager consutlContainer = rootView.findViewById(R.id.consutl_container);
      if (consutlContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_Layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_Layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_conversation;
      FrameLayout flConversation = rootView.findViewById(R.id.fl_conversation);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = rootView.findViewById(R.id.fl_follow);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(R.id.fl_top);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = rootView.findViewById(R.id.fl_user);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.holdView;
      // The layout must supply a view of the project's HolderSettleView class under id holdView.
      // Any other class fails at this assignment.
      HolderSettleView holdView = rootView.findViewById(R.id.holdView);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(R.id.im_back);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_icon1;
      // The three icon views are looked up separately, and each one must exist. If only im_icon2
      // were absent, bind would report im_icon2 even though im_icon1 had already been found.
      ShapeableImageView imIcon1 = rootView.findViewById(R.id.im_icon1);
      if (imIcon1 == null) {
        break missingId;
      }

      id = R.id.im_icon2;
      ShapeableImageView imIcon2 = rootView.findViewById(R.id.im_icon2);
      if (imIcon2 == null) {
        break missingId;
      }

      id = R.id.im_icon3;
      ShapeableImageView imIcon3 = rootView.findViewById(R.id.im_icon3);
      if (imIcon3 == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = rootView.findViewById(R.id.im_like);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.im_sex;
      ImageView imSex = rootView.findViewById(R.id.im_sex);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      ImageView imUserIcon = rootView.findViewById(R.id.im_userIcon);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.lineun;
      TextView lineun = rootView.findViewById(R.id.lineun);
      if (lineun == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(R.id.ll_like);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(R.id.ll_number);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(R.id.ll_send);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.oncall;
      TextView oncall = rootView.findViewById(R.id.oncall);
      if (oncall == null) {
        break missingId;
      }

      id = R.id.rl_conversation;
      RelativeLayout rlConversation = rootView.findViewById(R.id.rl_conversation);
      if (rlConversation == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = rootView.findViewById(R.id.rl_follow);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(R.id.rl_user);
      if (rlUser == null) {
        break missingId;
      }

      // This cast happens before any check for talbar and later views, so a root of the wrong type
      // fails here with ClassCastException rather than with the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // If several views in the tree share an id, findViewById returns the first one it meets
      // while traversing, and the rest go unbound.
      id = R.id.talbar;
      Toolbar talbar = rootView.findViewById(R.id.talbar);
      if (talbar == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(R.id.tv_addr);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_conversation;
      TextView tvConversation = rootView.findViewById(R.id.tv_conversation);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_ismarriage;
      TextView tvIsmarriage = rootView.findViewById(R.id.tv_ismarriage);
      if (tvIsmarriage == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_More;
      TextView tvMore = rootView.findViewById(R.id.tv_More);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // R.id values are shared across the app, so this is the same id integer used for the view
      // field in FragmentQualificationBinding. Each binding searches only its own tree, so the two
      // never collide.
      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_conversation;
      View viewConversation = rootView.findViewById(R.id.view_conversation);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_follow;
      View viewFollow = rootView.findViewById(R.id.view_follow);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = rootView.findViewById(R.id.view_user);
      if (viewUser == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public
      // swipeRefreshLayout. The arguments must follow the constructor's parameter order, which
      // groups its many same-typed views such as TextView.
      return new FragmentQuestionBinding((SwipeRefreshLayout) rootView, appBarLayout, banner,
          collapsingToolbarLayout, consutlContainer, coordinatorLayout, flConversation, flFollow,
          flTop, flUser, holdView, imBack, imIcon1, imIcon2, imIcon3, imLike, imSex, imUserIcon,
          lineun, llBack, llLike, llNumber, llSend, oncall, rlConversation, rlFollow, rlUser,
          swipeRefreshLayout, talbar, tvAddr, tvAge, tvConversation, tvFollow, tvIsmarriage, tvLine,
          tvMore, tvTitle, tvTitle1, tvTitle2, tvTitle3, tvUser, tvUserName, view, viewConversation,
          viewFollow, viewUser);
    }
    // getResourceName turns the saved integer into its package:type/entry form, so the message
    // ends in something like id/tv_user_name. The exception is a NullPointerException, matching
    // what a caller would otherwise hit by dereferencing the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
