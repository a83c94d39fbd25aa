package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * A view binding class for the layout file {@code layout/commenttop.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class CommenttopBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference field for the View with ID {@code im_sex}.
   */
  @NonNull
  public final ImageView imSex;

  /**
   * A reference field for the View with ID {@code im_sign}.
   */
  @NonNull
  public final ImageView imSign;

  /**
   * A reference field for the View with ID {@code im_userIcon}.
   */
  @NonNull
  public final roundcornerimageview imUserIcon;

  /**
   * A reference field for the View with ID {@code ll_buttom}.
   */
  @NonNull
  public final LinearLayout llButtom;

  /**
   * A reference field for the View with ID {@code rv_image}.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * A reference field for the View with ID {@code rv_table}.
   */
  @NonNull
  public final RecyclerView rvTable;

  /**
   * A reference field for the View with ID {@code tv_contont}.
   */
  @NonNull
  public final TextView tvContont;

  /**
   * A reference field for the View with ID {@code tv_ds}.
   */
  @NonNull
  public final TextView tvDs;

  /**
   * A reference field for the View with ID {@code tv_fllow}.
   */
  @NonNull
  public final TextView tvFllow;

  /**
   * A reference field for the View with ID {@code tv_time}.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * A reference field for the View with ID {@code tv_user_name}.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that only bind creates instances, after all eleven views have been found.
   */
  private CommenttopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSex,
      @NonNull ImageView imSign, @NonNull roundcornerimageview imUserIcon,
      @NonNull LinearLayout llButtom, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTable,
      @NonNull TextView tvContont, @NonNull TextView tvDs, @NonNull TextView tvFllow,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imSex = imSex;
    this.imSign = imSign;
    this.imUserIcon = imUserIcon;
    this.llButtom = llButtom;
    this.rvImage = rvImage;
    this.rvTable = rvTable;
    this.tvContont = tvContont;
    this.tvDs = tvDs;
    this.tvFllow = tvFllow;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommenttopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static CommenttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commenttop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing one is the only ID reported, even if later
   * ones are also absent. A view whose type does not match its field throws ClassCastException
   * instead.
   */
  @NonNull
  public static CommenttopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_sex;
      ImageView imSex = rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_sign;
      ImageView imSign = rootView.findViewById(id);
      if (imSign == null) {
        break missingId;
      }

      // The view with this ID must be a roundcornerimageview or a subclass of it. A plain
      // ImageView here fails the cast.
      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      // ll_buttom is also used by ActivityMainBinding. The lookup searches only under this
      // rootView, so the two layouts do not pick up each other's view.
      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      // rv_image and rv_table are separate RecyclerViews, and each needs its own ID in the layout.
      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = rootView.findViewById(id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_ds;
      TextView tvDs = rootView.findViewById(id);
      if (tvDs == null) {
        break missingId;
      }

      id = R.id.tv_fllow;
      TextView tvFllow = rootView.findViewById(id);
      if (tvFllow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new CommenttopBinding((LinearLayout) rootView, imSex, imSign, imUserIcon, llButtom,
          rvImage, rvTable, tvContont, tvDs, tvFllow, tvTime, tvUserName);
    }
    // Converts the int ID to its resource name so the exception names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
