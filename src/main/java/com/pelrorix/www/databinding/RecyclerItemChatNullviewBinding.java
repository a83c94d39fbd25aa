package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout R.layout.recycler_item_chat_nullview.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private RecyclerItemChatNullviewBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = RecyclerItemChatNullviewBinding.inflate(inflater, container, false);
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
 *       RecyclerItemChatNullviewBinding binding =
 *           RecyclerItemChatNullviewBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final RecyclerItemChatNullviewBinding binding;
 *
 *         public ViewHolder(RecyclerItemChatNullviewBinding binding) {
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
public final class RecyclerItemChatNullviewBinding implements ViewBinding {
  /**
   * rootView and noticeItemView always refer to the same view. There are no child lookups, so bind
   * never fails for a missing id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View noticeItemView;

  private RecyclerItemChatNullviewBinding(@NonNull View rootView, @NonNull View noticeItemView) {
    this.rootView = rootView;
    this.noticeItemView = noticeItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatNullviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatNullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.recycler_item_chat_nullview, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChatNullviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before any binding exists. @NonNull alone
    // does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the notice item view. No cast is made, so any View type works.
    View noticeItemView = rootView;

    return new RecyclerItemChatNullviewBinding(rootView, noticeItemView);
  }
}
