package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout R.layout.recycler_item_case_filter_label.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private RecyclerItemCaseFilterLabelBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = RecyclerItemCaseFilterLabelBinding.inflate(inflater, container, false);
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
 *       RecyclerItemCaseFilterLabelBinding binding =
 *           RecyclerItemCaseFilterLabelBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final RecyclerItemCaseFilterLabelBinding binding;
 *
 *         public ViewHolder(RecyclerItemCaseFilterLabelBinding binding) {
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
public final class RecyclerItemCaseFilterLabelBinding implements ViewBinding {
  /**
   * The root and flRecyclerItemCaseFilterLabelItem are the same FrameLayout instance, because bind
   * passes the root for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRecyclerItemCaseFilterLabelItem;

  @NonNull
  public final TextView tvRecyclerItemCaseFilterLabelContent;

  private RecyclerItemCaseFilterLabelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecyclerItemCaseFilterLabelItem,
      @NonNull TextView tvRecyclerItemCaseFilterLabelContent) {
    this.rootView = rootView;
    this.flRecyclerItemCaseFilterLabelItem = flRecyclerItemCaseFilterLabelItem;
    this.tvRecyclerItemCaseFilterLabelContent = tvRecyclerItemCaseFilterLabelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCaseFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCaseFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root rather than the parent. The
    // parent still supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_item_case_filter_label, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCaseFilterLabelBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as this view, so no lookup can fail for it.
      FrameLayout flRecyclerItemCaseFilterLabelItem = (FrameLayout) rootView;

      // id always holds the last id tried, so after a break it names the view that was not found.
      id = R.id.tvRecyclerItemCaseFilterLabelContent;
      TextView tvRecyclerItemCaseFilterLabelContent = rootView.findViewById(id);
      if (tvRecyclerItemCaseFilterLabelContent == null) {
        break missingId;
      }

      return new RecyclerItemCaseFilterLabelBinding(flRecyclerItemCaseFilterLabelItem,
          flRecyclerItemCaseFilterLabelItem, tvRecyclerItemCaseFilterLabelContent);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
