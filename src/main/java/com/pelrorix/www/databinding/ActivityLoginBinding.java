/*
 * Inflates or binds the activity_login layout, whose root is a RelativeLayout, and keeps six
 * required child views in final fields: two text views, three image views and one plain View. bind
 * finds them by id in declaration order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTz;

  @NonNull
  public final TextView btnTz2;

  @NonNull
  public final ImageView imAccount;

  @NonNull
  public final ImageView imQq;

  @NonNull
  public final ImageView imWechat;

  @NonNull
  public final View view;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTz,
      @NonNull TextView btnTz2, @NonNull ImageView imAccount, @NonNull ImageView imQq,
      @NonNull ImageView imWechat, @NonNull View view) {
    this.rootView = rootView;
    this.btnTz = btnTz;
    this.btnTz2 = btnTz2;
    this.imAccount = imAccount;
    this.imQq = imQq;
    this.imWechat = imWechat;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root's class is not checked until the constructor call. A root that is not a
      // RelativeLayout therefore passes all six lookups and then throws ClassCastException.
      id = R.id.btn_tz;
      TextView btnTz = rootView.findViewById(id);
      if (btnTz == null) {
        break missingId;
      }

      id = R.id.btn_tz2;
      TextView btnTz2 = rootView.findViewById(id);
      if (btnTz2 == null) {
        break missingId;
      }

      id = R.id.im_account;
      ImageView imAccount = rootView.findViewById(id);
      if (imAccount == null) {
        break missingId;
      }

      id = R.id.im_qq;
      ImageView imQq = rootView.findViewById(id);
      if (imQq == null) {
        break missingId;
      }

      id = R.id.im_wechat;
      ImageView imWechat = rootView.findViewById(id);
      if (imWechat == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnTz, btnTz2, imAccount, imQq,
          imWechat, view);
    }
    // id is the first lookup that came back null. With btn_tz and btn_tz2 present but im_account
    // absent, the message names R.id.im_account and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
