/*
 * Wraps an inflated profile-style layout whose root is a SwipeRefreshLayout, exposing each
 * required child view as a final field so callers avoid repeated lookups. Control flows inflate →
 * bind → private constructor: inflate builds the view tree, bind resolves every required ID
 * against that tree in a fixed order, and only when all are found does it construct the binding.
 * If any lookup returns null, bind throws a NullPointerException naming the first missing
 * resource, so a returned binding never holds a null view. The root is stored twice, as rootView
 * for getRoot and as the public swipeRefreshLayout field.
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
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.roundcornerimageview;
import com.youth.banner.Banner;

public final class FragmentPersonalhomepageBinding implements ViewBinding {
  /**
   * Backing value for getRoot; kept private so callers reach the root through the ViewBinding
   * contract or the swipeRefreshLayout field, both of which refer to this same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field from here on holds the view that bind found under its matching resource ID.
   * None can be null on a constructed binding, because bind throws before calling the constructor
   * if any lookup fails.
   */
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
  public final HolderSettleView holdView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final roundcornerimageview imIcon;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imSexs;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final ImageView imZt;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBac;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBacks;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llButtoms;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMyuserfollow;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llS;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUserfollow;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final LinearLayout lldynamic;

  @NonNull
  public final LinearLayout llevaluata;

  @NonNull
  public final LinearLayout llfans;

  @NonNull
  public final LinearLayout llmydynamic;

  @NonNull
  public final LinearLayout llmyfans;

  @NonNull
  public final LinearLayout llqa;

  @NonNull
  public final TextView oncall;

  @NonNull
  public final RelativeLayout rlCancellation;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Same object as rootView: bind casts the root and passes it both as the first constructor
   * argument and in this position, so no separate lookup happens for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar ta;

  @NonNull
  public final Toolbar talbar;

  @NonNull
  public final Toolbar tbLab;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrs;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvGzs;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIsmarriage;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserHomepage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZt;

  /**
   * Declared as plain View, so whatever widget class carries this ID in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to obtain an instance and the all-found guarantee holds.
   * Arguments are positional and many share a type, such as the LinearLayout and TextView runs.
   * Swapping two of them still compiles but wires a field to the wrong view, so the order here
   * must stay in step with both the field list and the call in bind.
   */
  private FragmentPersonalhomepageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NoScrollViewPager consutlContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flTop, @NonNull HolderSettleView holdView, @NonNull ImageView imBack,
      @NonNull roundcornerimageview imIcon, @NonNull ImageView imLike, @NonNull ImageView imSex,
      @NonNull ImageView imSexs, @NonNull ImageView imUserIcon, @NonNull ImageView imZt,
      @NonNull TextView lineun, @NonNull LinearLayout ll, @NonNull LinearLayout llBac,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBacks, @NonNull LinearLayout llButtom,
      @NonNull LinearLayout llButtoms, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llMyuserfollow, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llPersonal, @NonNull LinearLayout llS, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llUserfollow,
      @NonNull LinearLayout llUsername, @NonNull LinearLayout lldynamic,
      @NonNull LinearLayout llevaluata, @NonNull LinearLayout llfans,
      @NonNull LinearLayout llmydynamic, @NonNull LinearLayout llmyfans, @NonNull LinearLayout llqa,
      @NonNull TextView oncall, @NonNull RelativeLayout rlCancellation,
      @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar ta, @NonNull Toolbar talbar, @NonNull Toolbar tbLab,
      @NonNull TextView tvAddr, @NonNull TextView tvAddrs, @NonNull TextView tvAge,
      @NonNull TextView tvDynamic, @NonNull TextView tvEvaluate, @NonNull TextView tvFs,
      @NonNull TextView tvGz, @NonNull TextView tvGzs, @NonNull TextView tvHz,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIsmarriage, @NonNull TextView tvLine,
      @NonNull TextView tvQuestion, @NonNull TextView tvSendMsg, @NonNull TextView tvTitle,
      @NonNull TextView tvUserHomepage, @NonNull TextView tvUserName, @NonNull TextView tvZt,
      @NonNull View view) {
    // Plain field assignments only; construction touches no view and changes nothing in the
    // hierarchy.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.consutlContainer = consutlContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.flTop = flTop;
    this.holdView = holdView;
    this.imBack = imBack;
    this.imIcon = imIcon;
    this.imLike = imLike;
    this.imSex = imSex;
    this.imSexs = imSexs;
    this.imUserIcon = imUserIcon;
    this.imZt = imZt;
    this.lineun = lineun;
    this.ll = ll;
    this.llBac = llBac;
    this.llBack = llBack;
    this.llBacks = llBacks;
    this.llButtom = llButtom;
    this.llButtoms = llButtoms;
    this.llLike = llLike;
    this.llMyuserfollow = llMyuserfollow;
    this.llNumber = llNumber;
    this.llPersonal = llPersonal;
    this.llS = llS;
    this.llTab = llTab;
    this.llTop = llTop;
    this.llUserfollow = llUserfollow;
    this.llUsername = llUsername;
    this.lldynamic = lldynamic;
    this.llevaluata = llevaluata;
    this.llfans = llfans;
    this.llmydynamic = llmydynamic;
    this.llmyfans = llmyfans;
    this.llqa = llqa;
    this.oncall = oncall;
    this.rlCancellation = rlCancellation;
    this.rlTop = rlTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ta = ta;
    this.talbar = talbar;
    this.tbLab = tbLab;
    this.tvAddr = tvAddr;
    this.tvAddrs = tvAddrs;
    this.tvAge = tvAge;
    this.tvDynamic = tvDynamic;
    this.tvEvaluate = tvEvaluate;
    this.tvFs = tvFs;
    this.tvGz = tvGz;
    this.tvGzs = tvGzs;
    this.tvHz = tvHz;
    this.tvIntroduce = tvIntroduce;
    this.tvIsmarriage = tvIsmarriage;
    this.tvLine = tvLine;
    this.tvQuestion = tvQuestion;
    this.tvSendMsg = tvSendMsg;
    this.tvTitle = tvTitle;
    this.tvUserHomepage = tvUserHomepage;
    this.tvUserName = tvUserName;
    this.tvZt = tvZt;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Per LayoutInflater behaviour, the layout parameters declared on the
   * layout's root element are then not applied, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static FragmentPersonalhomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentPersonalhomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attaching is wanted. With true, LayoutInflater
    // would return the parent rather than the new root, and bind needs the root. The parent is
    // still passed so the root's layout parameters are built for that parent.
    View root = inflater.inflate(R.layout.fragment_personalhomepage, parent, false);
    if (attachToParent) {
      // Attaches only after inflation has finished, which is the manual half of the attach that
      // the inflate call above skipped.
      parent.addView(root);
    }
    // Any missing view makes this throw after the root may already have been added to parent,
    // because the attach step runs first.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example a fragment's view, and resolves every required
   * child. The root must itself be a SwipeRefreshLayout, or the cast further down throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentPersonalhomepageBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently looked up, so after a break it names exactly the view that
    // was not found.
    int id;
    // The labeled block gives a single exit for every failed lookup. A successful pass returns
    // from inside the block, so the code after it runs only on a break.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches rootView and all of its descendants. If an ID appears more than
      // once, the first match in traversal order is taken. A view of the wrong class under this ID
      // fails with ClassCastException at the assignment instead of reaching the missing-ID path.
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

      id = R.id.holdView;
      HolderSettleView holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_icon;
      // The field type is the project widget class, so the view under im_icon must be that class
      // or a subclass of it, or the assignment fails as above.
      roundcornerimageview imIcon = rootView.findViewById(id);
      if (imIcon == null) {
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

      id = R.id.im_sexs;
      ImageView imSexs = rootView.findViewById(id);
      if (imSexs == null) {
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

      // The resource name ll_ and the field name ll differ, so searching for one will not find the
      // other.
      id = R.id.ll_;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bac;
      LinearLayout llBac = rootView.findViewById(id);
      if (llBac == null) {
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

      id = R.id.ll_buttoms;
      LinearLayout llButtoms = rootView.findViewById(id);
      if (llButtoms == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_myuserfollow;
      LinearLayout llMyuserfollow = rootView.findViewById(id);
      if (llMyuserfollow == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = rootView.findViewById(id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_s;
      LinearLayout llS = rootView.findViewById(id);
      if (llS == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_userfollow;
      LinearLayout llUserfollow = rootView.findViewById(id);
      if (llUserfollow == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.lldynamic;
      LinearLayout lldynamic = rootView.findViewById(id);
      if (lldynamic == null) {
        break missingId;
      }

      id = R.id.llevaluata;
      LinearLayout llevaluata = rootView.findViewById(id);
      if (llevaluata == null) {
        break missingId;
      }

      id = R.id.llfans;
      LinearLayout llfans = rootView.findViewById(id);
      if (llfans == null) {
        break missingId;
      }

      id = R.id.llmydynamic;
      LinearLayout llmydynamic = rootView.findViewById(id);
      if (llmydynamic == null) {
        break missingId;
      }

      id = R.id.llmyfans;
      LinearLayout llmyfans = rootView.findViewById(id);
      if (llmyfans == null) {
        break missingId;
      }

      id = R.id.llqa;
      LinearLayout llqa = rootView.findViewById(id);
      if (llqa == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // No lookup for the root: it is cast directly, and id is not updated here. A wrong root type
      // therefore raises ClassCastException rather than the missing-ID message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume in resource-name order after the root cast. The order decides only which
      // missing view gets reported first when several are absent.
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

      id = R.id.tb_lab;
      Toolbar tbLab = rootView.findViewById(id);
      if (tbLab == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addrs;
      TextView tvAddrs = rootView.findViewById(id);
      if (tvAddrs == null) {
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

      id = R.id.tv_fs;
      TextView tvFs = rootView.findViewById(id);
      if (tvFs == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_gzs;
      TextView tvGzs = rootView.findViewById(id);
      if (tvGzs == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      TextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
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

      id = R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_homepage;
      TextView tvUserHomepage = rootView.findViewById(id);
      if (tvUserHomepage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      id = R.id.view;
      // Final required lookup; passing this check means every field is non-null.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameter list exactly, with swipeRefreshLayout
      // appearing both first (as the root) and in its alphabetical slot.
      return new FragmentPersonalhomepageBinding(swipeRefreshLayout, appBarLayout,
          banner, collapsingToolbarLayout, consutlContainer, coordinatorLayout, flTop, holdView,
          imBack, imIcon, imLike, imSex, imSexs, imUserIcon, imZt, lineun, ll, llBac, llBack,
          llBacks, llButtom, llButtoms, llLike, llMyuserfollow, llNumber, llPersonal, llS, llTab,
          llTop, llUserfollow, llUsername, lldynamic, llevaluata, llfans, llmydynamic, llmyfans,
          llqa, oncall, rlCancellation, rlTop, swipeRefreshLayout, ta, talbar, tbLab, tvAddr,
          tvAddrs, tvAge, tvDynamic, tvEvaluate, tvFs, tvGz, tvGzs, tvHz, tvIntroduce, tvIsmarriage,
          tvLine, tvQuestion, tvSendMsg, tvTitle, tvUserHomepage, tvUserName, tvZt, view);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry form. For example, if tv_zt were absent, id would still hold R.id.tv_zt
    // and the message would end with the qualified name of tv_zt.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning null, so
    // callers cannot receive a partly bound object. Only the first missing ID is reported, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
