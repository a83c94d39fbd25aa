/*
 * Binds the views of the fragment_consultantorlistenerinfo layout, whose root is a
 * SwipeRefreshLayout, to typed final fields so callers need no lookups of their own. inflate
 * builds the view tree from the layout and hands it to bind. bind looks up each required child by
 * id in a fixed order and calls the private constructor only when every lookup succeeds. The first
 * missing id stops the search and ends in a NullPointerException that names it. The included
 * toolbar is wrapped in its own ToolbarPublicBinding, and the root view doubles as the
 * swipeRefreshLayout field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.SmartScrollView;
import com.youth.banner.Banner;

public final class FragmentConsultantorlistenerinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * SwipeRefreshLayout type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NoScrollViewPager consutlContainer;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SmartScrollView nestView;

  @NonNull
  public final TextView oncall;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Holds the same object as rootView: bind casts the root rather than searching for a child, so
   * both fields always point to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding built from the view that carries the toolbarPublic id, not that raw view
   * itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEvaluate;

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

  /**
   * Typed as plain View, so bind applies no cast and any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller; every argument has already passed a null check there,
   * which is what the NonNull marks on the public fields rely on.
   */
  private FragmentConsultantorlistenerinfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Banner banner, @NonNull NoScrollViewPager consutlContainer,
      @NonNull FrameLayout flTop, @NonNull ImageView imSex, @NonNull ImageView imUserIcon,
      @NonNull TextView lineun, @NonNull LinearLayout llButtom, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTab, @NonNull SmartScrollView nestView, @NonNull TextView oncall,
      @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvAddr, @NonNull TextView tvAge,
      @NonNull TextView tvDynamic, @NonNull TextView tvEvaluate, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIsmarriage, @NonNull TextView tvLine, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.consutlContainer = consutlContainer;
    this.flTop = flTop;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.lineun = lineun;
    this.llButtom = llButtom;
    this.llNumber = llNumber;
    this.llTab = llTab;
    this.nestView = nestView;
    this.oncall = oncall;
    this.rlTop = rlTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarPublic = toolbarPublic;
    this.tvAddr = tvAddr;
    this.tvAge = tvAge;
    this.tvDynamic = tvDynamic;
    this.tvEvaluate = tvEvaluate;
    this.tvIntroduce = tvIntroduce;
    this.tvIsmarriage = tvIsmarriage;
    this.tvLine = tvLine;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout attributes have no container to build
   * LayoutParams from, and the root is left detached.
   */
  @NonNull
  public static FragmentConsultantorlistenerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantorlistenerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams for the root;
    // attachment is always false here and done by hand below, so the returned view is the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_consultantorlistenerinfo, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantorlistenerinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this fixed order, so when several ids are absent the error names the
      // earliest one; for example, if both banner and tv_title are missing, id still holds
      // R.id.banner when the break fires.
      id = R.id.banner;
      // findViewById searches the root and its descendants; if a view with this id exists but is
      // not a Banner, the cast throws ClassCastException rather than the missing-view error.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.consutl_container;
      NoScrollViewPager consutlContainer = (NoScrollViewPager) rootView.findViewById(id);
      if (consutlContainer == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = (FrameLayout) rootView.findViewById(id);
      if (flTop == null) {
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

      id = R.id.ll_buttom;
      LinearLayout llButtom = (LinearLayout) rootView.findViewById(id);
      if (llButtom == null) {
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

      id = R.id.nest_view;
      SmartScrollView nestView = (SmartScrollView) rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.oncall;
      TextView oncall = (TextView) rootView.findViewById(id);
      if (oncall == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // No lookup here: the root itself is the SwipeRefreshLayout, and this cast throws
      // ClassCastException for a root of any other type before the remaining lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs before tv_addr and the later ids are looked up, so anything this call throws surfaces
      // ahead of their missing-view checks.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

      id = R.id.tv_dynamic;
      TextView tvDynamic = (TextView) rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = (TextView) rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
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

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four lookups found a
      // view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLayout, and the toolbar
      // goes in as its binding rather than its view.
      return new FragmentConsultantorlistenerinfoBinding((SwipeRefreshLayout) rootView, banner,
          consutlContainer, flTop, imSex, imUserIcon, lineun, llButtom, llNumber, llTab, nestView,
          oncall, rlTop, swipeRefreshLayout, binding_toolbarPublic, tvAddr, tvAge, tvDynamic,
          tvEvaluate, tvIntroduce, tvIsmarriage, tvLine, tvQuestion, tvTitle, tvUserName, view);
    }
    // Reached only through a break, with id still holding the first missing view. getResourceName
    // turns it into a readable name such as "com.pelrorix.www:id/banner" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
