/*
 * Binds the views of the fragment_homerevenuedetails layout, whose root is a LinearLayout, to
 * typed final fields. One member is not a view but a nested ToolbarPublicBinding, built from the
 * view found under the ID toolbarPublic. As in the other bindings, the inflate methods end in
 * bind, which checks each ID in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;

public final class FragmentHomerevenuedetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final NoScrollViewPager msgContainer;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * Holds a binding object rather than a view. bind creates it by handing the view under
   * toolbarPublic to ToolbarPublicBinding.bind, and the toolbar's views are reached through that
   * binding's members.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvUser;

  /**
   * Plain View fields, so any element type under view_conversation or view_user passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewUser;

  private FragmentHomerevenuedetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flUser,
      @NonNull NoScrollViewPager msgContainer, @NonNull RelativeLayout rlConversation,
      @NonNull RelativeLayout rlUser, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvConversation, @NonNull TextView tvUser, @NonNull View viewConversation,
      @NonNull View viewUser) {
    this.rootView = rootView;
    this.flConversation = flConversation;
    this.flUser = flUser;
    this.msgContainer = msgContainer;
    this.rlConversation = rlConversation;
    this.rlUser = rlUser;
    this.toolbarPublic = toolbarPublic;
    this.tvConversation = tvConversation;
    this.tvUser = tvUser;
    this.viewConversation = viewConversation;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomerevenuedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomerevenuedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; the optional attach happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_homerevenuedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomerevenuedetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_conversation;
      FrameLayout flConversation = rootView.findViewById(id);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.msg_container;
      NoScrollViewPager msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.rl_conversation;
      RelativeLayout rlConversation = rootView.findViewById(id);
      if (rlConversation == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      // Only checked for presence here; what ToolbarPublicBinding.bind then requires of this view
      // is decided there, and any exception it throws is not caught in this method.
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_conversation;
      TextView tvConversation = rootView.findViewById(id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_conversation;
      View viewConversation = rootView.findViewById(id);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = rootView.findViewById(id);
      if (viewUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with a ClassCastException
      // even after every lookup has succeeded.
      return new FragmentHomerevenuedetailsBinding((LinearLayout) rootView, flConversation, flUser,
          msgContainer, rlConversation, rlUser, binding_toolbarPublic, tvConversation, tvUser,
          viewConversation, viewUser);
    }
    // getResourceName turns the last ID tried into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
