/*
 * Gives typed access to the item_blacklist layout: a LinearLayout root with a roundcornerimageview
 * and two TextViews. Callers either inflate the layout, which then calls bind, or pass an existing
 * root to bind, which looks up the three children by ID. The first ID not found, in the order
 * im_icon, tv_del, tv_user_name, is named in a NullPointerException, and no instance is built.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own widget type, so the view under im_icon must be of that class or a
   * subclass, otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final roundcornerimageview imIcon;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvUserName;

  private ItemBlacklistBinding(@NonNull LinearLayout rootView, @NonNull roundcornerimageview imIcon,
      @NonNull TextView tvDel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.tvDel = tvDel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by addView below, so bind receives the item root; a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_icon;
      roundcornerimageview imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children have been found.
      return new ItemBlacklistBinding((LinearLayout) rootView, imIcon, tvDel, tvUserName);
    }
    // id holds whichever of the three IDs caused the break, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
