/*
 * Gives callers typed, final references to every required view of the fragment_personaldata
 * layout, whose root is a LinearLayout. Most entries come in groups that share a suffix: a
 * RelativeLayout container, a TextView and often an ImageView, such as rl_addr, tv_addr and
 * im_addr. The included toolbar is bound through ToolbarPublicBinding. Both inflate overloads end
 * in bind, which checks each child in a fixed order and either returns a complete binding or
 * throws with the first missing id's name, so a caller never holds a binding with null fields.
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
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.widget.roundcornerimageview;

public final class FragmentPersonaldataBinding implements ViewBinding {
  /**
   * The root of the layout file.
   */
  private final LinearLayout rootView;

  public final FrameLayout flPz;

  /**
   * The custom HolderSettleView type is enforced when bind assigns the generic findViewById
   * result, so a layout element of another class fails there with ClassCastException.
   */
  public final HolderSettleView holdView;

  public final ImageView imAddr;

  /**
   * 文化水平
   */
  public final ImageView imEducation;

  /**
   * Like holdView, this field's custom type is enforced by the implicit cast in bind, not by a
   * null check.
   */
  public final roundcornerimageview imIcon;

  public final ImageView imMaritalstatus;

  /**
   * 昵称
   */
  public final ImageView imUserNick;

  public final ImageView imUserage;

  /**
   * The sex row has only an icon and a text view in this binding; unlike address, age or
   * education, no RelativeLayout is looked up for it.
   */
  public final ImageView imUsersex;

  public final RelativeLayout rlAddr;

  public final RelativeLayout rlAge;

  /**
   * 擅长领域
   */
  public final RelativeLayout rlAreasofexpertise;

  public final RelativeLayout rlEducation;

  public final RelativeLayout rlMaritalstatus;

  public final RelativeLayout rlSelfintroduction;

  public final RelativeLayout rlUserNick;

  /**
   * Nested binding for the included toolbar, so its children are reached as toolbarPublic's fields
   * rather than through this class.
   */
  public final ToolbarPublicBinding toolbarPublic;

  public final TextView tvAddr;

  public final TextView tvAreasofexpertise;

  public final TextView tvEducation;

  public final TextView tvMaritalstatus;

  public final TextView tvNametype;

  public final TextView tvSelfintroduction;

  public final TextView tvUserNick;

  public final TextView tvUserage;

  public final TextView tvUsersex;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private FragmentPersonaldataBinding(@NonNull LinearLayout rootView, FrameLayout flPz,
      HolderSettleView holdView, ImageView imAddr, ImageView imEducation,
      roundcornerimageview imIcon, ImageView imMaritalstatus, ImageView imUserNick,
      ImageView imUserage, ImageView imUsersex, RelativeLayout rlAddr, RelativeLayout rlAge,
      RelativeLayout rlAreasofexpertise, RelativeLayout rlEducation, RelativeLayout rlMaritalstatus,
      RelativeLayout rlSelfintroduction, RelativeLayout rlUserNick,
      ToolbarPublicBinding toolbarPublic, TextView tvAddr, TextView tvAreasofexpertise,
      TextView tvEducation, TextView tvMaritalstatus, TextView tvNametype,
      TextView tvSelfintroduction, TextView tvUserNick, TextView tvUserage, TextView tvUsersex) {
    this.rootView = rootView;
    this.flPz = flPz;
    this.holdView = holdView;
    this.imAddr = imAddr;
    this.imEducation = imEducation;
    this.imIcon = imIcon;
    this.imMaritalstatus = imMaritalstatus;
    this.imUserNick = imUserNick;
    this.imUserage = imUserage;
    this.imUsersex = imUsersex;
    this.rlAddr = rlAddr;
    this.rlAge = rlAge;
    this.rlAreasofexpertise = rlAreasofexpertise;
    this.rlEducation = rlEducation;
    this.rlMaritalstatus = rlMaritalstatus;
    this.rlSelfintroduction = rlSelfintroduction;
    this.rlUserNick = rlUserNick;
    this.toolbarPublic = toolbarPublic;
    this.tvAddr = tvAddr;
    this.tvAreasofexpertise = tvAreasofexpertise;
    this.tvEducation = tvEducation;
    this.tvMaritalstatus = tvMaritalstatus;
    this.tvNametype = tvNametype;
    this.tvSelfintroduction = tvSelfintroduction;
    this.tvUserNick = tvUserNick;
    this.tvUserage = tvUserage;
    this.tvUsersex = tvUsersex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonaldataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; parent only
    // provides layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_personaldata, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonaldataBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id.
    int id;
    // Each lookup sets id before searching, and the lookups run in field order. If both fl_pz and
    // tv_usersex are absent, bind stops at fl_pz and reports only that one; fixing it and
    // rebinding then surfaces tv_usersex.
    missingId: {
      id = R.id.fl_pz;
      FrameLayout flPz = rootView.findViewById(id);
      if (flPz == null) {
        break missingId;
      }

      id = R.id.holdView;
      HolderSettleView holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.im_addr;
      ImageView imAddr = rootView.findViewById(id);
      if (imAddr == null) {
        break missingId;
      }

      id = R.id.im_education;
      ImageView imEducation = rootView.findViewById(id);
      if (imEducation == null) {
        break missingId;
      }

      id = R.id.im_icon;
      // The assignment casts the found view to roundcornerimageview, so a plain ImageView with
      // this id fails with ClassCastException instead of the missing-view exception.
      roundcornerimageview imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_maritalstatus;
      ImageView imMaritalstatus = rootView.findViewById(id);
      if (imMaritalstatus == null) {
        break missingId;
      }

      // Ids are case-sensitive: im_userNick, rl_userNick, rl_Areasofexpertise and their text views
      // must match the layout's spelling exactly, or the lookup returns null and bind throws.
      id = R.id.im_userNick;
      ImageView imUserNick = rootView.findViewById(id);
      if (imUserNick == null) {
        break missingId;
      }

      id = R.id.im_userage;
      ImageView imUserage = rootView.findViewById(id);
      if (imUserage == null) {
        break missingId;
      }

      id = R.id.im_usersex;
      ImageView imUsersex = rootView.findViewById(id);
      if (imUsersex == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout rlAddr = rootView.findViewById(id);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = rootView.findViewById(id);
      if (rlAge == null) {
        break missingId;
      }

      // This id and tv_Areasofexpertise use an upper-case A, unlike the other ids; renaming either
      // in the layout requires changing it here too.
      id = R.id.rl_Areasofexpertise;
      RelativeLayout rlAreasofexpertise = rootView.findViewById(id);
      if (rlAreasofexpertise == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_maritalstatus;
      RelativeLayout rlMaritalstatus = rootView.findViewById(id);
      if (rlMaritalstatus == null) {
        break missingId;
      }

      id = R.id.rl_selfintroduction;
      RelativeLayout rlSelfintroduction = rootView.findViewById(id);
      if (rlSelfintroduction == null) {
        break missingId;
      }

      id = R.id.rl_userNick;
      RelativeLayout rlUserNick = rootView.findViewById(id);
      if (rlUserNick == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as the include is found, before the text views below
      // are checked, so it is created even when a later lookup fails.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_Areasofexpertise;
      TextView tvAreasofexpertise = rootView.findViewById(id);
      if (tvAreasofexpertise == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_maritalstatus;
      TextView tvMaritalstatus = rootView.findViewById(id);
      if (tvMaritalstatus == null) {
        break missingId;
      }

      id = R.id.tv_nametype;
      TextView tvNametype = rootView.findViewById(id);
      if (tvNametype == null) {
        break missingId;
      }

      id = R.id.tv_selfintroduction;
      TextView tvSelfintroduction = rootView.findViewById(id);
      if (tvSelfintroduction == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_userage;
      TextView tvUserage = rootView.findViewById(id);
      if (tvUserage == null) {
        break missingId;
      }

      id = R.id.tv_usersex;
      TextView tvUsersex = rootView.findViewById(id);
      if (tvUsersex == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child lookup has succeeded, so a wrong root
      // type is reported as ClassCastException, not as a missing view.
      return new FragmentPersonaldataBinding((LinearLayout) rootView, flPz, holdView, imAddr,
          imEducation, imIcon, imMaritalstatus, imUserNick, imUserage, imUsersex, rlAddr, rlAge,
          rlAreasofexpertise, rlEducation, rlMaritalstatus, rlSelfintroduction, rlUserNick,
          binding_toolbarPublic, tvAddr, tvAreasofexpertise, tvEducation, tvMaritalstatus,
          tvNametype, tvSelfintroduction, tvUserNick, tvUserage, tvUsersex);
    }
    // getResourceName turns the stored numeric id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception marks a mismatch between the view tree and this layout; callers binding
    // views they did not inflate from fragment_personaldata should expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
