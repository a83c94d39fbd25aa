/*
 * Binds two ShapeableImageView children of the widget_chat_avatar_view_layout layout, whose root
 * is a FrameLayout. inflate builds the tree and passes it to bind, which finds both children by id
 * and throws if either is missing. Only a fully resolved binding is ever returned.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class WidgetChatAvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView sivChatAvatar;

  @NonNull
  public final ShapeableImageView sivChatMark;

  private WidgetChatAvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView sivChatAvatar, @NonNull ShapeableImageView sivChatMark) {
    this.rootView = rootView;
    this.sivChatAvatar = sivChatAvatar;
    this.sivChatMark = sivChatMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params to the inflater. Attachment happens solely
   * through addView, and only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static WidgetChatAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_chat_avatar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatAvatarViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // sivChatAvatar is checked first, so when both ids are absent the exception names
    // sivChatAvatar.
    missingId: {
      id = R.id.sivChatAvatar;
      ShapeableImageView sivChatAvatar = rootView.findViewById(id);
      if (sivChatAvatar == null) {
        break missingId;
      }

      id = R.id.sivChatMark;
      ShapeableImageView sivChatMark = rootView.findViewById(id);
      if (sivChatMark == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException.
      return new WidgetChatAvatarViewLayoutBinding((FrameLayout) rootView, sivChatAvatar, sivChatMark);
    }
    // id still holds the value set just before the failed lookup, and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
