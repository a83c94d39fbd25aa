/*
 * Binds the fragment_myattention layout, rooted in a LinearLayout, to ten typed fields. These are
 * two FrameLayouts, a NoScrollViewPager, two RelativeLayouts, two TextViews, two plain Views and a
 * nested ToolbarPublicBinding for the view at R.id.toolbarPublic. Inflation goes through inflate,
 * which ends in bind, and bind can also take a view inflated elsewhere. A lookup that returns null
 * ends binding at once with an exception naming the id, so fields are never null on a returned
 * instance.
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

public final class FragmentMyattentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final FrameLayout flUser;

  /**
   * If the layout declared a class other than NoScrollViewPager at R.id.msg_container, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager msgContainer;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * A nested binding built from the view at R.id.toolbarPublic, not the raw View.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewUser;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentMyattentionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flUser,
      @NonNull NoScrollViewPager msgContainer, @NonNull RelativeLayout rlConversation,
      @NonNull RelativeLayout rlUser, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvConversation, @NonNull TextView tvUser,
      @NonNull View viewConversation, @NonNull View viewUser) {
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
  public static FragmentMyattentionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_myattention, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyattentionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name the view that was absent.
    int id;
    // A break from this labeled block bypasses the return and reaches the throw below.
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
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Called only after the null check, so the nested binding is built from a view that was
      // found.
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

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentMyattentionBinding((LinearLayout) rootView, flConversation, flUser,
          msgContainer, rlConversation, rlUser, binding_toolbarPublic, tvConversation, tvUser,
          viewConversation, viewUser);
    }
    // An absent tv_user, for example, yields a message ending in package:id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
