/*
 * Wraps the topic-details layout so callers get typed references to its views instead of calling
 * findViewById themselves. Either inflate overload produces the view tree and passes its root to
 * bind. bind looks up each required id under that root, casts the result to the declared type and
 * hands all of them to the private constructor. If any id is absent, it stops at that id and
 * throws a NullPointerException naming it, so a binding object exists only when every field could
 * be filled. Each field is final and set once, so the binding keeps pointing at the same views for
 * its whole life.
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
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;

public final class FragmentTopicdetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public
   * swipeRefreshLayout field, because bind passes rootView for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The name is kept exactly as the layout id consutl_container spells it. bind casts the lookup
   * to this app's NoScrollViewPager, so the layout must use that class or a subclass of it.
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
  public final ImageView imBack;

  /**
   * This and the next three icon fields are cast to ShapeableImageView in bind, so declaring any
   * of them as a plain ImageView in the layout would fail with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final ShapeableImageView imIcon1;

  @NonNull
  public final ShapeableImageView imIcon2;

  @NonNull
  public final ShapeableImageView imIcon3;

  @NonNull
  public final ImageView imImbg;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView oncall;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * bind does not look this up by id; it casts rootView itself, so the layout's top element must
   * be a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the androidx appcompat Toolbar, so the layout must declare that class; the platform
   * android.widget.Toolbar is not a subclass of it and the cast in bind would fail.
   */
  @NonNull
  public final Toolbar talbar;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDels;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvIsmarriage;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  /**
   * These last four fields are typed as plain View, so bind does no cast on them and any widget
   * type in the layout is accepted for these ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewFollow;

  @NonNull
  public final View viewUser;

  private FragmentTopicdetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NoScrollViewPager consutlContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flFollow,
      @NonNull FrameLayout flTop, @NonNull FrameLayout flUser, @NonNull ImageView imBack,
      @NonNull ShapeableImageView imIcon, @NonNull ShapeableImageView imIcon1,
      @NonNull ShapeableImageView imIcon2, @NonNull ShapeableImageView imIcon3,
      @NonNull ImageView imImbg, @NonNull ImageView imSex, @NonNull ImageView imUserIcon,
      @NonNull TextView lineun, @NonNull LinearLayout llBack, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTab, @NonNull TextView oncall,
      @NonNull RelativeLayout rlConversation, @NonNull RelativeLayout rlFollow,
      @NonNull RelativeLayout rlUser, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar talbar, @NonNull TextView tvAddr, @NonNull TextView tvAge,
      @NonNull TextView tvConversation, @NonNull TextView tvDel, @NonNull TextView tvDels,
      @NonNull TextView tvDt, @NonNull TextView tvFollow, @NonNull TextView tvGz,
      @NonNull TextView tvIsmarriage, @NonNull TextView tvLine, @NonNull TextView tvMore,
      @NonNull TextView tvSeries, @NonNull TextView tvTitle, @NonNull TextView tvTitles,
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
    this.imBack = imBack;
    this.imIcon = imIcon;
    this.imIcon1 = imIcon1;
    this.imIcon2 = imIcon2;
    this.imIcon3 = imIcon3;
    this.imImbg = imImbg;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.lineun = lineun;
    this.llBack = llBack;
    this.llNumber = llNumber;
    this.llTab = llTab;
    this.oncall = oncall;
    this.rlConversation = rlConversation;
    this.rlFollow = rlFollow;
    this.rlUser = rlUser;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.talbar = talbar;
    this.tvAddr = tvAddr;
    this.tvAge = tvAge;
    this.tvConversation = tvConversation;
    this.tvDel = tvDel;
    this.tvDels = tvDels;
    this.tvDt = tvDt;
    this.tvFollow = tvFollow;
    this.tvGz = tvGz;
    this.tvIsmarriage = tvIsmarriage;
    this.tvLine = tvLine;
    this.tvMore = tvMore;
    this.tvSeries = tvSeries;
    this.tvTitle = tvTitle;
    this.tvTitles = tvTitles;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.view = view;
    this.viewConversation = viewConversation;
    this.viewFollow = viewFollow;
    this.viewUser = viewUser;
  }

  /**
   * Returns the same SwipeRefreshLayout instance that swipeRefreshLayout holds, typed as the
   * concrete class rather than View.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build layout params, so the
   * layout_ attributes on the layout's top element are not applied until the caller adds the root
   * to some parent.
   */
  @NonNull
  public static FragmentTopicdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach false, so the root gets layout params made by parent
    // without being added; adding is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_topicdetails, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same lookups and the same
    // missing-view error apply to both inflate paths.
    return bind(root);
  }

  /**
   * Can bind any tree whose root is a SwipeRefreshLayout and contains all the listed ids,
   * including one inflated elsewhere. A missing id gives a NullPointerException, and a view of the
   * wrong class gives a ClassCastException from its cast.
   */
  @NonNull
  public static FragmentTopicdetailsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call while id
    // still holds the id that failed. The order of checks decides which id is reported when
    // several are missing; if tv_addr and tv_age are both absent, only tv_addr is named.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches rootView and all its descendants. If an id occurs more than once in
      // the tree, only the first match found is bound.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.consutl_container;
      NoScrollViewPager consutlContainer = (NoScrollViewPager) rootView.findViewById(id);
      if (consutlContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_Layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_conversation;
      FrameLayout flConversation = (FrameLayout) rootView.findViewById(id);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = (FrameLayout) rootView.findViewById(id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = (FrameLayout) rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = (FrameLayout) rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = (ImageView) rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ShapeableImageView imIcon = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_icon1;
      ShapeableImageView imIcon1 = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon1 == null) {
        break missingId;
      }

      id = R.id.im_icon2;
      ShapeableImageView imIcon2 = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon2 == null) {
        break missingId;
      }

      id = R.id.im_icon3;
      ShapeableImageView imIcon3 = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon3 == null) {
        break missingId;
      }

      id = R.id.im_imbg;
      ImageView imImbg = (ImageView) rootView.findViewById(id);
      if (imImbg == null) {
        break missingId;
      }

      id = R.id.im_sex;
      ImageView imSex = (ImageView) rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      ImageView imUserIcon = (ImageView) rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.lineun;
      TextView lineun = (TextView) rootView.findViewById(id);
      if (lineun == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = (LinearLayout) rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.oncall;
      TextView oncall = (TextView) rootView.findViewById(id);
      if (oncall == null) {
        break missingId;
      }

      id = R.id.rl_conversation;
      RelativeLayout rlConversation = (RelativeLayout) rootView.findViewById(id);
      if (rlConversation == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = (RelativeLayout) rootView.findViewById(id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = (RelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      // No id is assigned before this cast, so if the root is not a SwipeRefreshLayout the error
      // is a ClassCastException, not the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.talbar;
      Toolbar talbar = (Toolbar) rootView.findViewById(id);
      if (talbar == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = (TextView) rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_conversation;
      TextView tvConversation = (TextView) rootView.findViewById(id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_dels;
      TextView tvDels = (TextView) rootView.findViewById(id);
      if (tvDels == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = (TextView) rootView.findViewById(id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = (TextView) rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_ismarriage;
      TextView tvIsmarriage = (TextView) rootView.findViewById(id);
      if (tvIsmarriage == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = (TextView) rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_More;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = (TextView) rootView.findViewById(id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = (TextView) rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_conversation;
      View viewConversation = rootView.findViewById(id);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_follow;
      View viewFollow = rootView.findViewById(id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = rootView.findViewById(id);
      if (viewUser == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; swapping two of the same type,
      // such as tvAddr and tvAge, still compiles but puts each view in the other's field.
      return new FragmentTopicdetailsBinding((SwipeRefreshLayout) rootView, appBarLayout, banner,
          collapsingToolbarLayout, consutlContainer, coordinatorLayout, flConversation, flFollow,
          flTop, flUser, imBack, imIcon, imIcon1, imIcon2, imIcon3, imImbg, imSex, imUserIcon,
          lineun, llBack, llNumber, llTab, oncall, rlConversation, rlFollow, rlUser,
          swipeRefreshLayout, talbar, tvAddr, tvAge, tvConversation, tvDel, tvDels, tvDt, tvFollow,
          tvGz, tvIsmarriage, tvLine, tvMore, tvSeries, tvTitle, tvTitles, tvUser, tvUserName, view,
          viewConversation, viewFollow, viewUser);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into a
    // package:type/entry string; for a missing tv_user, the text ends in id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
