/*
 * Gives typed, non-null access to the fragment_withdrawalaccount views. These are two frame and
 * two relative containers, a NoScrollViewPager, two TextViews, two plain views and a nested
 * ToolbarPublicBinding. inflate builds the layout and calls bind, which resolves each id in order
 * and either constructs the binding or throws, naming the first id it could not find.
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

public final class FragmentWithdrawalaccountBinding implements ViewBinding {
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
   * Private; bind supplies the arguments by position, so this list, the field list and the call in
   * bind must change together.
   */
  private FragmentWithdrawalaccountBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWithdrawalaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root for bind. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdrawalaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalaccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup, skipping the return at its end.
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

      // Found as a plain View and then wrapped by ToolbarPublicBinding.bind, so the field keeps
      // the nested binding, not this view.
      id = R.id.toolbarPublic;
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

      // The cast holds only while the layout's root is a LinearLayout, and throws
      // ClassCastException otherwise.
      return new FragmentWithdrawalaccountBinding((LinearLayout) rootView, flConversation, flUser,
          msgContainer, rlConversation, rlUser, binding_toolbarPublic, tvConversation, tvUser,
          viewConversation, viewUser);
    }
    // For example, if msg_container is absent but fl_conversation and fl_user exist, id holds
    // R.id.msg_container, and getResourceName gives its package:id/msg_container name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
