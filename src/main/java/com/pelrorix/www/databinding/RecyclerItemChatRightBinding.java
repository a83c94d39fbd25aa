package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.ChatAvatarView;

/**
 * A view binding class for the layout R.layout.recycler_item_chat_right.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private RecyclerItemChatRightBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = RecyclerItemChatRightBinding.inflate(inflater, container, false);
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
 *       RecyclerItemChatRightBinding binding =
 *           RecyclerItemChatRightBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final RecyclerItemChatRightBinding binding;
 *
 *         public ViewHolder(RecyclerItemChatRightBinding binding) {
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
public final class RecyclerItemChatRightBinding implements ViewBinding {
  /**
   * All ten views are required, so every field is non-null once built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contenItems;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ChatAvatarView flRecyclerItemChatAvatar;

  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final ImageView ivMsgStatus;

  /**
   * llVoice is a RelativeLayout in this layout but a LinearLayout in the left-side item. Code that
   * handles both bindings cannot share that field's type.
   */
  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final LinearLayout llVoiceSign;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVoiceTime;

  private RecyclerItemChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contenItems, @NonNull FrameLayout flContent,
      @NonNull ChatAvatarView flRecyclerItemChatAvatar, @NonNull ImageView ivFileImg,
      @NonNull ImageView ivMsgStatus, @NonNull RelativeLayout llVoice,
      @NonNull LinearLayout llVoiceSign, @NonNull ProgressBar pbSending,
      @NonNull TextView tvContent, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.contenItems = contenItems;
    this.flContent = flContent;
    this.flRecyclerItemChatAvatar = flRecyclerItemChatAvatar;
    this.ivFileImg = ivFileImg;
    this.ivMsgStatus = ivMsgStatus;
    this.llVoice = llVoice;
    this.llVoiceSign = llVoiceSign;
    this.pbSending = pbSending;
    this.tvContent = tvContent;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.recycler_item_chat_right, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChatRightBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order and stop at the first null. With several views absent, only the
    // earliest one is named.
    missingId: {
      id = R.id.conten_items;
      // A view found with this id but of another class throws ClassCastException on assignment,
      // not the missing-view message.
      RelativeLayout contenItems = rootView.findViewById(id);
      if (contenItems == null) {
        break missingId;
      }

      id = R.id.fl_content;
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

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = rootView.findViewById(id);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_sign;
      LinearLayout llVoiceSign = rootView.findViewById(id);
      if (llVoiceSign == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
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

      // The root must be a LinearLayout. Otherwise this cast throws only after every lookup has
      // passed.
      return new RecyclerItemChatRightBinding((LinearLayout) rootView, contenItems, flContent,
          flRecyclerItemChatAvatar, ivFileImg, ivMsgStatus, llVoice, llVoiceSign, pbSending,
          tvContent, tvVoiceTime);
    }
    // id holds the id of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
