/*
 * Inflates or binds the activity_crash layout, whose root is a LinearLayout, and keeps that root
 * with thirteen further required views in final fields: a scroll view, a relative-layout toolbar
 * and eleven text views. Both inflate overloads end in bind, which casts the root first, then
 * finds each child by id in declaration order and builds the binding only when every lookup
 * succeeds. The first missing id stops the chain and is reported by its resource name in a
 * NullPointerException.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvExceptionType;

  @NonNull
  public final TextView tvFullException;

  @NonNull
  public final TextView tvLineNumber;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after all fourteen views have passed their null
   * checks; the final fields keep these references for the binding's lifetime.
   */
  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView textMessage,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBrand, @NonNull TextView tvClassName,
      @NonNull TextView tvExceptionType, @NonNull TextView tvFullException,
      @NonNull TextView tvLineNumber, @NonNull TextView tvMethodName, @NonNull TextView tvModel,
      @NonNull TextView tvMore, @NonNull TextView tvTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.root = root;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
    this.tvBrand = tvBrand;
    this.tvClassName = tvClassName;
    this.tvExceptionType = tvExceptionType;
    this.tvFullException = tvFullException;
    this.tvLineNumber = tvLineNumber;
    this.tvMethodName = tvMethodName;
    this.tvModel = tvModel;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and any attaching happens through addView, so bind still
    // receives the inflated root. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the thirteen
      // lookups.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scrollView;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but an unrelated class therefore throws
      // ClassCastException and never reaches the null check.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_className;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_exceptionType;
      TextView tvExceptionType = rootView.findViewById(id);
      if (tvExceptionType == null) {
        break missingId;
      }

      id = R.id.tv_fullException;
      TextView tvFullException = rootView.findViewById(id);
      if (tvFullException == null) {
        break missingId;
      }

      id = R.id.tv_lineNumber;
      TextView tvLineNumber = rootView.findViewById(id);
      if (tvLineNumber == null) {
        break missingId;
      }

      id = R.id.tv_methodName;
      TextView tvMethodName = rootView.findViewById(id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView, root, scrollView, textMessage,
          toolbar, tvBrand, tvClassName, tvExceptionType, tvFullException, tvLineNumber,
          tvMethodName, tvModel, tvMore, tvTime, tvVersion);
    }
    // Reached only by break. If scrollView through toolbar are found but tv_brand is not, id
    // equals R.id.tv_brand, the lookups from tv_className onward are skipped, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
