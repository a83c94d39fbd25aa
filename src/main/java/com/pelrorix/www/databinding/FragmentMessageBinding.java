/*
 * Gives typed field access to the views of the fragment_message layout, rooted at a
 * RelativeLayout. The inflate overloads pass the inflated root to bind. Bind looks up a
 * HolderSettleView, a RecyclerView, a SwipeRefreshLayout and a TextView by ID, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the holdView in FragmentInfomationBinding, this one is a child found by ID, not the
   * root itself, so it is a different object from getRoot().
   */
  @NonNull
  public final HolderSettleView holdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvButtom;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull HolderSettleView holdView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvButtom) {
    this.rootView = rootView;
    this.holdView = holdView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvButtom = tvButtom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned for bind. A non-null parent is required
    // when attachToParent is true because it is added by hand.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in this order,
    // which is the one the exception names.
    missingId: {
      id = R.id.holdView;
      HolderSettleView holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_buttom;
      TextView tvButtom = rootView.findViewById(id);
      if (tvButtom == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and any other type throws
      // ClassCastException.
      return new FragmentMessageBinding((RelativeLayout) rootView, holdView, recyclerView,
          swipeRefreshLayout, tvButtom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
