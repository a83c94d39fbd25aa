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

/**
 * A view binding class for the layout R.layout.recycler_item_chat_notice.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private RecyclerItemChatNoticeBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = RecyclerItemChatNoticeBinding.inflate(inflater, container, false);
 *           View root = binding.getRoot();
 *           return root;
 *         }
 *
 *         {@literal @}Override
 *         public void onDestroyView() {
 *           super.onDestroyView();
 *           // Clear references to the binding to avoid memory leaks.
 *           binding = null;
 *         }
 *       }
 *       </pre>
 *
 *   <li><b>In Activities when used as a ViewHolder</b>:
 *       <pre>
 *       LayoutInflater inflater = LayoutInflater.from(context);
 *       RecyclerItemChatNoticeBinding binding =
 *           RecyclerItemChatNoticeBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final RecyclerItemChatNoticeBinding binding;
 *
 *         public ViewHolder(RecyclerItemChatNoticeBinding binding) {
 *           super(binding.getRoot());
 *           this.binding = binding;
 *         }
 *
 *         // Bind data to the View in ViewHolder using the public fields and/or public methods in
 *         [binding]
 *       }
 *       </pre>
 * </ul>
 */
public final class RecyclerItemChatNoticeBinding implements ViewBinding {
  /**
   * Both TextViews are required. A layout lacking either makes bind throw instead of returning a
   * partial binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeItemView;

  @NonNull
  public final TextView tvRecall;

  private RecyclerItemChatNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeItemView, @NonNull TextView tvRecall) {
    this.rootView = rootView;
    this.noticeItemView = noticeItemView;
    this.tvRecall = tvRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.recycler_item_chat_notice, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChatNoticeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // notice_item_view is checked before tv_recall. If both are missing, only notice_item_view is
    // reported.
    missingId: {
      id = R.id.notice_item_view;
      TextView noticeItemView = rootView.findViewById(id);
      if (noticeItemView == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerItemChatNoticeBinding((LinearLayout) rootView, noticeItemView, tvRecall);
    }
    // id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
