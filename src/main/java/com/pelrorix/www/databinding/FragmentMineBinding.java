/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * SwipeRefreshLayout and which contains image views, two switch types, a NestedScrollView and many
 * LinearLayout, RelativeLayout and TextView children. Both inflate overloads inflate the layout
 * and hand the root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind looks up each required id in a fixed order and remembers the id being tried. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. A returned binding therefore has every field set, and because the fields are final it
 * keeps pointing at the same views.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.SwitchButtonView;
import com.pelrorix.www.widget.SwitchButton;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * Instances come only from inflate or bind, since the constructor is private. The binding does not
 * own the views: they stay in the inflated hierarchy and the fields simply point into it.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the layout root to that class. It is the same
   * object as the public swipeRefreshLayout field and is exposed here only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Field names follow the layout ids with underscores removed and the following letter
   * upper-cased, so im_edit becomes imEdit and tv_Order_number becomes tvOrderNumber. Ids written
   * without underscores, such as lldynamic or rlcustomerservice, keep their spelling unchanged.
   */
  @NonNull
  public final ImageView imEdit;

  /**
   * bind assigns the result of the generic findViewById directly to this type, so the cast happens
   * at the assignment. If the view under im_icon is not a roundcornerimageview, bind ends with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final roundcornerimageview imIcon;

  @NonNull
  public final ImageView imSetting;

  /**
   * This is SwitchButtonView from the ui.main.mine package, a different class from the
   * SwitchButton type of messageSwitch.
   */
  @NonNull
  public final SwitchButtonView ivSwitchOn;

  @NonNull
  public final LinearLayout llBelove;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llButtoms;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * llFans and llfans are separate fields bound to different ids, ll_fans and llfans, and their
   * names differ only in letter case. Both are LinearLayout, so using one in place of the other
   * compiles without complaint.
   */
  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llMyuserfollow;

  @NonNull
  public final LinearLayout llPersonal;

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

  /**
   * Bound to id llfans, not ll_fans (see llFans).
   */
  @NonNull
  public final LinearLayout llfans;

  @NonNull
  public final LinearLayout llmydynamic;

  @NonNull
  public final LinearLayout llmyfans;

  @NonNull
  public final LinearLayout llqa;

  @NonNull
  public final SwitchButton messageSwitch;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RelativeLayout rlAboutus;

  @NonNull
  public final RelativeLayout rlAutomaticreply;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlOrderleft;

  @NonNull
  public final RelativeLayout rlPlatform;

  @NonNull
  public final RelativeLayout rlResttime;

  @NonNull
  public final RelativeLayout rlSetprice;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlUserfeedback;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final RelativeLayout rlcustomerservice;

  /**
   * Not looked up by id: bind stores the cast root here, so this field and rootView hold the same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNologin;

  @NonNull
  public final TextView tvNouserdynamic;

  @NonNull
  public final TextView tvNouserevaluate;

  @NonNull
  public final TextView tvNouserfans;

  @NonNull
  public final TextView tvNouserfollow;

  @NonNull
  public final TextView tvNouserliked;

  @NonNull
  public final TextView tvNouserqa;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvUserFans;

  @NonNull
  public final TextView tvUserFollow;

  @NonNull
  public final TextView tvUserHomepage;

  @NonNull
  public final TextView tvUserLiked;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserdynamic;

  @NonNull
  public final TextView tvUserid;

  /**
   * Called only from bind. The arguments are positional and many share a type, so swapping two
   * LinearLayout or TextView arguments would still compile and bind the wrong views. The argument
   * order in bind must match this parameter order.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imEdit,
      @NonNull roundcornerimageview imIcon, @NonNull ImageView imSetting,
      @NonNull SwitchButtonView ivSwitchOn, @NonNull LinearLayout llBelove,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llButtoms,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llMyuserfollow, @NonNull LinearLayout llPersonal,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llUserfollow,
      @NonNull LinearLayout llUsername, @NonNull LinearLayout lldynamic,
      @NonNull LinearLayout llevaluata, @NonNull LinearLayout llfans,
      @NonNull LinearLayout llmydynamic, @NonNull LinearLayout llmyfans,
      @NonNull LinearLayout llqa, @NonNull SwitchButton messageSwitch,
      @NonNull NestedScrollView nestView, @NonNull RelativeLayout rlAboutus,
      @NonNull RelativeLayout rlAutomaticreply, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlOrder,
      @NonNull RelativeLayout rlOrderleft, @NonNull RelativeLayout rlPlatform,
      @NonNull RelativeLayout rlResttime, @NonNull RelativeLayout rlSetprice,
      @NonNull RelativeLayout rlSwitch, @NonNull RelativeLayout rlUserfeedback,
      @NonNull RelativeLayout rlWallet, @NonNull RelativeLayout rlcustomerservice,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvIncome,
      @NonNull TextView tvLogin, @NonNull TextView tvNologin, @NonNull TextView tvNouserdynamic,
      @NonNull TextView tvNouserevaluate, @NonNull TextView tvNouserfans,
      @NonNull TextView tvNouserfollow, @NonNull TextView tvNouserliked,
      @NonNull TextView tvNouserqa, @NonNull TextView tvOrderNumber, @NonNull TextView tvUserFans,
      @NonNull TextView tvUserFollow, @NonNull TextView tvUserHomepage,
      @NonNull TextView tvUserLiked, @NonNull TextView tvUserName, @NonNull TextView tvUserdynamic,
      @NonNull TextView tvUserid) {
    // No null checks are made here, because bind has already rejected any missing view before
    // calling this constructor.
    this.rootView = rootView;
    this.imEdit = imEdit;
    this.imIcon = imIcon;
    this.imSetting = imSetting;
    this.ivSwitchOn = ivSwitchOn;
    this.llBelove = llBelove;
    this.llButtom = llButtom;
    this.llButtoms = llButtoms;
    this.llCenter = llCenter;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llMyuserfollow = llMyuserfollow;
    this.llPersonal = llPersonal;
    this.llTop = llTop;
    this.llUserfollow = llUserfollow;
    this.llUsername = llUsername;
    this.lldynamic = lldynamic;
    this.llevaluata = llevaluata;
    this.llfans = llfans;
    this.llmydynamic = llmydynamic;
    this.llmyfans = llmyfans;
    this.llqa = llqa;
    this.messageSwitch = messageSwitch;
    this.nestView = nestView;
    this.rlAboutus = rlAboutus;
    this.rlAutomaticreply = rlAutomaticreply;
    this.rlLeft = rlLeft;
    this.rlLogin = rlLogin;
    this.rlOrder = rlOrder;
    this.rlOrderleft = rlOrderleft;
    this.rlPlatform = rlPlatform;
    this.rlResttime = rlResttime;
    this.rlSetprice = rlSetprice;
    this.rlSwitch = rlSwitch;
    this.rlUserfeedback = rlUserfeedback;
    this.rlWallet = rlWallet;
    this.rlcustomerservice = rlcustomerservice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvIncome = tvIncome;
    this.tvLogin = tvLogin;
    this.tvNologin = tvNologin;
    this.tvNouserdynamic = tvNouserdynamic;
    this.tvNouserevaluate = tvNouserevaluate;
    this.tvNouserfans = tvNouserfans;
    this.tvNouserfollow = tvNouserfollow;
    this.tvNouserliked = tvNouserliked;
    this.tvNouserqa = tvNouserqa;
    this.tvOrderNumber = tvOrderNumber;
    this.tvUserFans = tvUserFans;
    this.tvUserFollow = tvUserFollow;
    this.tvUserHomepage = tvUserHomepage;
    this.tvUserLiked = tvUserLiked;
    this.tvUserName = tvUserName;
    this.tvUserdynamic = tvUserdynamic;
    this.tvUserid = tvUserid;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers can use
   * the root's refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters written on the root are not applied. A
   * caller that later adds the root to a ViewGroup gets that group's default parameters instead.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build the root's layout parameters
    // from parent while still returning the inflated root. With true it would return parent, and
    // bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is missing the exception arrives after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose class is SwipeRefreshLayout and whose subtree holds every required id,
   * wherever it was inflated. Lookups run from im_edit to tv_userid in a fixed order, and only the
   * first absent id is reported, so with two missing views the error names the earlier one.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it turns out to be missing.
    int id;
    missingId: {
      // id is updated before each lookup so it always names the view being searched for. For
      // example, if im_edit and im_icon are found but im_setting is not, id holds R.id.im_setting
      // at the break and that name is reported.
      id = R.id.im_edit;
      ImageView imEdit = rootView.findViewById(R.id.im_edit);
      if (imEdit == null) {
        break missingId;
      }

      id = R.id.im_icon;
      roundcornerimageview imIcon = rootView.findViewById(R.id.im_icon);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_setting;
      ImageView imSetting = rootView.findViewById(R.id.im_setting);
      if (imSetting == null) {
        break missingId;
      }

      id = R.id.ivSwitchOn;
      SwitchButtonView ivSwitchOn = rootView.findViewById(R.id.ivSwitchOn);
      if (ivSwitchOn == null) {
        break missingId;
      }

      id = R.id.ll_belove;
      LinearLayout llBelove = rootView.findViewById(R.id.ll_belove);
      if (llBelove == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(R.id.ll_buttom);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_buttoms;
      LinearLayout llButtoms = rootView.findViewById(R.id.ll_buttoms);
      if (llButtoms == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(R.id.ll_fans);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_myuserfollow;
      LinearLayout llMyuserfollow = rootView.findViewById(R.id.ll_myuserfollow);
      if (llMyuserfollow == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = rootView.findViewById(R.id.ll_personal);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_userfollow;
      LinearLayout llUserfollow = rootView.findViewById(R.id.ll_userfollow);
      if (llUserfollow == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = rootView.findViewById(R.id.ll_username);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.lldynamic;
      LinearLayout lldynamic = rootView.findViewById(R.id.lldynamic);
      if (lldynamic == null) {
        break missingId;
      }

      id = R.id.llevaluata;
      LinearLayout llevaluata = rootView.findViewById(R.id.llevaluata);
      if (llevaluata == null) {
        break missingId;
      }

      id = R.id.llfans;
      LinearLayout llfans = rootView.findViewById(R.id.llfans);
      if (llfans == null) {
        break missingId;
      }

      id = R.id.llmydynamic;
      LinearLayout llmydynamic = rootView.findViewById(R.id.llmydynamic);
      if (llmydynamic == null) {
        break missingId;
      }

      id = R.id.llmyfans;
      LinearLayout llmyfans = rootView.findViewById(R.id.llmyfans);
      if (llmyfans == null) {
        break missingId;
      }

      id = R.id.llqa;
      LinearLayout llqa = rootView.findViewById(R.id.llqa);
      if (llqa == null) {
        break missingId;
      }

      id = R.id.message_switch;
      SwitchButton messageSwitch = rootView.findViewById(R.id.message_switch);
      if (messageSwitch == null) {
        break missingId;
      }

      // findViewById searches rootView itself and its whole subtree, so a required view may sit at
      // any depth. The binding does not record where it was found.
      id = R.id.nest_view;
      NestedScrollView nestView = rootView.findViewById(R.id.nest_view);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.rl_Aboutus;
      RelativeLayout rlAboutus = rootView.findViewById(R.id.rl_Aboutus);
      if (rlAboutus == null) {
        break missingId;
      }

      id = R.id.rl_Automaticreply;
      RelativeLayout rlAutomaticreply = rootView.findViewById(R.id.rl_Automaticreply);
      if (rlAutomaticreply == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(R.id.rl_login);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(R.id.rl_order);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_orderleft;
      RelativeLayout rlOrderleft = rootView.findViewById(R.id.rl_orderleft);
      if (rlOrderleft == null) {
        break missingId;
      }

      id = R.id.rl_Platform;
      RelativeLayout rlPlatform = rootView.findViewById(R.id.rl_Platform);
      if (rlPlatform == null) {
        break missingId;
      }

      id = R.id.rl_resttime;
      RelativeLayout rlResttime = rootView.findViewById(R.id.rl_resttime);
      if (rlResttime == null) {
        break missingId;
      }

      id = R.id.rl_setprice;
      RelativeLayout rlSetprice = rootView.findViewById(R.id.rl_setprice);
      if (rlSetprice == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = rootView.findViewById(R.id.rl_switch);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_userfeedback;
      RelativeLayout rlUserfeedback = rootView.findViewById(R.id.rl_userfeedback);
      if (rlUserfeedback == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = rootView.findViewById(R.id.rl_wallet);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.rlcustomerservice;
      RelativeLayout rlcustomerservice = rootView.findViewById(R.id.rlcustomerservice);
      if (rlcustomerservice == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, rather than looked up. If the layout
      // root is some other class, bind throws ClassCastException at this line after the earlier
      // lookups have succeeded, and the tv_ lookups below never run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(R.id.tv_income);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_nologin;
      TextView tvNologin = rootView.findViewById(R.id.tv_nologin);
      if (tvNologin == null) {
        break missingId;
      }

      id = R.id.tv_nouserdynamic;
      TextView tvNouserdynamic = rootView.findViewById(R.id.tv_nouserdynamic);
      if (tvNouserdynamic == null) {
        break missingId;
      }

      id = R.id.tv_nouserevaluate;
      TextView tvNouserevaluate = rootView.findViewById(R.id.tv_nouserevaluate);
      if (tvNouserevaluate == null) {
        break missingId;
      }

      id = R.id.tv_nouserfans;
      TextView tvNouserfans = rootView.findViewById(R.id.tv_nouserfans);
      if (tvNouserfans == null) {
        break missingId;
      }

      id = R.id.tv_nouserfollow;
      TextView tvNouserfollow = rootView.findViewById(R.id.tv_nouserfollow);
      if (tvNouserfollow == null) {
        break missingId;
      }

      id = R.id.tv_nouserliked;
      TextView tvNouserliked = rootView.findViewById(R.id.tv_nouserliked);
      if (tvNouserliked == null) {
        break missingId;
      }

      id = R.id.tv_nouserqa;
      TextView tvNouserqa = rootView.findViewById(R.id.tv_nouserqa);
      if (tvNouserqa == null) {
        break missingId;
      }

      id = R.id.tv_Order_number;
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_Order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      TextView tvUserFans = rootView.findViewById(R.id.tv_user_fans);
      if (tvUserFans == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      TextView tvUserFollow = rootView.findViewById(R.id.tv_user_follow);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_homepage;
      TextView tvUserHomepage = rootView.findViewById(R.id.tv_user_homepage);
      if (tvUserHomepage == null) {
        break missingId;
      }

      id = R.id.tv_user_liked;
      TextView tvUserLiked = rootView.findViewById(R.id.tv_user_liked);
      if (tvUserLiked == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userdynamic;
      TextView tvUserdynamic = rootView.findViewById(R.id.tv_userdynamic);
      if (tvUserdynamic == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(R.id.tv_userid);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as swipeRefreshLayout.
      return new FragmentMineBinding((SwipeRefreshLayout) rootView, imEdit, imIcon, imSetting,
          ivSwitchOn, llBelove, llButtom, llButtoms, llCenter, llFans, llFollow, llMyuserfollow,
          llPersonal, llTop, llUserfollow, llUsername, lldynamic, llevaluata, llfans, llmydynamic,
          llmyfans, llqa, messageSwitch, nestView, rlAboutus, rlAutomaticreply, rlLeft, rlLogin,
          rlOrder, rlOrderleft, rlPlatform, rlResttime, rlSetprice, rlSwitch, rlUserfeedback,
          rlWallet, rlcustomerservice, swipeRefreshLayout, tvIncome, tvLogin, tvNologin,
          tvNouserdynamic, tvNouserevaluate, tvNouserfans, tvNouserfollow, tvNouserliked,
          tvNouserqa, tvOrderNumber, tvUserFans, tvUserFollow, tvUserHomepage, tvUserLiked,
          tvUserName, tvUserdynamic, tvUserid);
    }
    // getResourceName gives the id in package:type/name form, for example
    // com.pelrorix.www:id/tv_userid, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate passes it straight on to its caller. Views
    // found before the failure are discarded, and bind itself has changed nothing in the
    // hierarchy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
