package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.ChatAvatarView;

/**
 * A view binding class for the layout R.layout.recycler_item_chat_left.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private RecyclerItemChatLeftBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = RecyclerItemChatLeftBinding.inflate(inflater, container, false);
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
 *       RecyclerItemChatLeftBinding binding =
 *           RecyclerItemChatLeftBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final RecyclerItemChatLeftBinding binding;
 *
 *         public ViewHolder(RecyclerItemChatLeftBinding binding) {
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
public final class RecyclerItemChatLeftBinding implements ViewBinding {
  /**
   * Every field is non-null once built, because bind throws before construction if any of the
   * seven views is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ChatAvatarView flRecyclerItemChatAvatar;

  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoiceSign;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVoiceTime;

  private RecyclerItemChatLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ChatAvatarView flRecyclerItemChatAvatar,
      @NonNull ImageView ivFileImg, @NonNull LinearLayout llVoice,
      @NonNull LinearLayout llVoiceSign, @NonNull TextView tvContent,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRecyclerItemChatAvatar = flRecyclerItemChatAvatar;
    this.ivFileImg = ivFileImg;
    this.llVoice = llVoice;
    this.llVoiceSign = llVoiceSign;
    this.tvContent = tvContent;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.recycler_item_chat_left, parent, false);
    // A null parent with attachToParent true throws here, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChatLeftBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first missing view. If several are absent, only
    // the first one's name reaches the exception.
    missingId: {
      id = R.id.fl_content;
      // findViewById searches the root and its descendants. A view with this id but a different
      // class fails with ClassCastException, not the missing-view message.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flRecyclerItemChatAvatar;
      ChatAvatarView flRecyclerItemChatAvatar = rootView.findViewById(id);
      if (flRecyclerItemChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fileImg;
      ImageView ivFileImg = rootView.findViewById(id);
      if (ivFileImg == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_sign;
      LinearLayout llVoiceSign = rootView.findViewById(id);
      if (llVoiceSign == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after all lookups have
      // succeeded.
      return new RecyclerItemChatLeftBinding((LinearLayout) rootView, flContent,
          flRecyclerItemChatAvatar, ivFileImg, llVoice, llVoiceSign, tvContent, tvVoiceTime);
    }
    // id is the one whose lookup returned null, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
