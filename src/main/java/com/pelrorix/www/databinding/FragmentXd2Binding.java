/*
 * Wraps the fragment_xd2 layout in final typed fields covering a Banner from the com.youth.banner
 * library, image and text views, a NoScrollViewPager and a nested ToolbarPublicBinding. Callers
 * get an instance from inflate, which builds the layout and calls bind, or from bind on a view
 * built elsewhere. bind resolves each id in a fixed order and constructs the object only when
 * every view exists. Otherwise it throws NullPointerException naming the first missing id, so no
 * field is ever null.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;

public final class FragmentXd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imUserIcon;

  /**
   * Typed as plain View, so this lookup accepts any view class under iv_bg, while the im_ fields
   * need an ImageView.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView lineun;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Holds the nested binding made from the view with the toolbarPublic id, not that view itself.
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
   * Like ivBg, a plain View, so the view with this id may be of any class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private; bind passes the arguments by position. Many are TextViews, so two of them swapped in
   * the call would compile but bind each field to the wrong view. Changes must keep the fields,
   * this list and the call in bind aligned.
   */
  private FragmentXd2Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flTop, @NonNull ImageView imSex, @NonNull ImageView imUserIcon,
      @NonNull View ivBg, @NonNull TextView lineun, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTab, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvAddr, @NonNull TextView tvAge, @NonNull TextView tvDynamic,
      @NonNull TextView tvEvaluate, @NonNull TextView tvIntroduce, @NonNull TextView tvIsmarriage,
      @NonNull TextView tvLine, @NonNull TextView tvQuestion, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull View view, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTop = flTop;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.ivBg = ivBg;
    this.lineun = lineun;
    this.llNumber = llNumber;
    this.llTab = llTab;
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
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root for bind. Attaching is done
    // separately by addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXd2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every lookup assigns id before calling findViewById, so a break leaves id pointing at the
    // view that was absent.
    missingId: {
      id = R.id.banner;
      // The assignment casts the found view to Banner; a view of another class under this id
      // throws ClassCastException rather than falling through to the missing-id path.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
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

      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lineun;
      TextView lineun = rootView.findViewById(id);
      if (lineun == null) {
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

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // This point is reached only after the toolbar's root has been found; the wrapper made from
      // it is what the constructor stores.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, and throws ClassCastException for any other
      // root class.
      return new FragmentXd2Binding((LinearLayout) rootView, banner, flTop, imSex, imUserIcon,
          ivBg, lineun, llNumber, llTab, binding_toolbarPublic, tvAddr, tvAge, tvDynamic,
          tvEvaluate, tvIntroduce, tvIsmarriage, tvLine, tvQuestion, tvTitle, tvUserName, view,
          vpContent);
    }
    // Only one id is ever reported. For example, if tv_age and vp_content are both absent, the
    // block exits at tv_age, so the message names tv_age in package:id/tv_age form and vp_content
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
