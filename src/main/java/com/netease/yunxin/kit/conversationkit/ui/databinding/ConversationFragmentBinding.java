/*
 * Wraps the inflated conversation_fragment layout, holding its ConstraintLayout root and its
 * ConversationLayout and HolderSettleUtilView children as typed fields. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up each required child by ID and throws rather than
 * returning a binding with a missing view.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.utils.HolderSettleUtilView;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationViewLayout;

  @NonNull
  public final HolderSettleUtilView holdView;

  private ConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationViewLayout,
      @NonNull HolderSettleUtilView holdView) {
    this.rootView = rootView;
    this.conversationViewLayout = conversationViewLayout;
    this.holdView = holdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the root by hand means bind always
    // receives the layout root, while parent still supplies layout params. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on break it holds the first missing view's ID, and
    // its resource name goes into the exception message.
    missingId: {
      id = R.id.conversation_view_layout;
      ConversationLayout conversationViewLayout = rootView.findViewById(id);
      if (conversationViewLayout == null) {
        break missingId;
      }

      id = R.id.holdView;
      HolderSettleUtilView holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ConversationFragmentBinding((ConstraintLayout) rootView, conversationViewLayout,
          holdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
