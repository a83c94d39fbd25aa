/*
 * Gives typed field access to the views of the fragment_improveinformation layout. Both inflate
 * overloads end in bind, which looks up each child by ID under the root and builds an instance
 * only when all are present. A missing view aborts with a NullPointerException naming its ID. The
 * toolbar include is exposed as a nested ToolbarPublicBinding, and getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class FragmentImproveinformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvUserAddr;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserNick;

  private FragmentImproveinformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull roundcornerimageview imUserIcon,
      @NonNull LinearLayout rlTop, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvUserAddr, @NonNull TextView tvUserAge, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.imUserIcon = imUserIcon;
    this.rlTop = rlTop;
    this.toolbarPublic = toolbarPublic;
    this.tvUserAddr = tvUserAddr;
    this.tvUserAge = tvUserAge;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, so the call returns the layout's own root rather
    // than the parent, and a given parent only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_improveinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveinformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource ID in id before searching. A break out of this labelled block
    // therefore leaves id on the first view not found, in the order listed here.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The found view goes to ToolbarPublicBinding.bind, and that result, not the bare View, is
      // what the toolbarPublic field holds.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_userAddr;
      TextView tvUserAddr = rootView.findViewById(id);
      if (tvUserAddr == null) {
        break missingId;
      }

      id = R.id.tv_userAge;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the bound root to be a
      // RelativeLayout, and any other type throws ClassCastException.
      return new FragmentImproveinformationBinding((RelativeLayout) rootView, btGetinto, imUserIcon,
          rlTop, binding_toolbarPublic, tvUserAddr, tvUserAge, tvUserNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
