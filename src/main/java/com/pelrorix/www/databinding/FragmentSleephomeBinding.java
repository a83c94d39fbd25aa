/*
 * Binds the fragment_sleephome layout: a top LinearLayout row, a NoScrollViewPager container,
 * three text views and the shared toolbar include. Both inflate overloads end in bind, which
 * resolves these views in a fixed order and passes them to the private constructor. The toolbar is
 * stored as a nested ToolbarPublicBinding. A missing view stops binding with a
 * NullPointerException that carries the view's resource name.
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
import com.pelrorix.www.widget.NoScrollViewPager;

public final class FragmentSleephomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NoScrollViewPager mainContainer;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvNaturalsound;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepaid;

  /**
   * The constructor is reachable only from bind, so every field is set from a successful lookup
   * and is non-null.
   */
  private FragmentSleephomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull NoScrollViewPager mainContainer, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvNaturalsound, @NonNull TextView tvSleep, @NonNull TextView tvSleepaid) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.mainContainer = mainContainer;
    this.toolbarPublic = toolbarPublic;
    this.tvNaturalsound = tvNaturalsound;
    this.tvSleep = tvSleep;
    this.tvSleepaid = tvSleepaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleephomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleephomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params while
    // keeping it as the returned view. addView then attaches it only when the flag is true, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_sleephome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleephomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order of lookups is ll_top, main_container, toolbarPublic, tv_naturalsound, tv_sleep,
    // tv_sleepaid. For example, if main_container is absent, id holds it when the break happens,
    // and no later view is searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_container;
      NoScrollViewPager mainContainer = rootView.findViewById(R.id.main_container);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The toolbar's root view is found first, then wrapped in its own binding, so the field
      // exposes that binding rather than the raw view.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_naturalsound;
      TextView tvNaturalsound = rootView.findViewById(R.id.tv_naturalsound);
      if (tvNaturalsound == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = rootView.findViewById(R.id.tv_sleep);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleepaid;
      TextView tvSleepaid = rootView.findViewById(R.id.tv_sleepaid);
      if (tvSleepaid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSleephomeBinding((LinearLayout) rootView, llTop, mainContainer,
          binding_toolbarPublic, tvNaturalsound, tvSleep, tvSleepaid);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/tv_sleep, so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
