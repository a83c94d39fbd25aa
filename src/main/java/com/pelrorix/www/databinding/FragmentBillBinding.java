/*
 * Binds a layout with a LinearLayout root that holds a toolbar, a NoScrollViewPager and two
 * parallel groups of frame, container, label and plain view, one named for conversation and one
 * for user. Callers get an instance from inflate, which builds the tree, or from bind on an
 * existing tree. bind resolves the ten required ids in sequence, wrapping the included toolbar in
 * its own binding, and only then creates the instance. The fields are final and public, so the
 * same view objects are shared with every caller for the life of the binding.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final FrameLayout flUser;

  /**
   * Typed as NoScrollViewPager, so msg_container must resolve to that widget class or a subclass
   * of it.
   */
  @NonNull
  public final NoScrollViewPager msgContainer;

  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvUser;

  /**
   * Declared as plain View, so any widget under view_conversation or view_user satisfies the
   * lookup; only absence fails.
   */
  @NonNull
  public final View viewConversation;

  @NonNull
  public final View viewUser;

  /**
   * Private constructor; bind supplies every argument only after each one is confirmed non-null.
   */
  private FragmentBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConversation, @NonNull FrameLayout flUser,
      @NonNull NoScrollViewPager msgContainer, @NonNull RelativeLayout rlConversation,
      @NonNull RelativeLayout rlUser, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvConversation, @NonNull TextView tvUser, @NonNull View viewConversation,
      @NonNull View viewUser) {
    this.rootView = rootView;
    this.flConversation = flConversation;
    this.flUser = flUser;
    this.msgContainer = msgContainer;
    this.rlConversation = rlConversation;
    this.rlUser = rlUser;
    this.toolbarPublic = toolbarPublic;
    this.tvConversation = tvConversation;
    this.tvUser = tvUser;
    this.viewConversation = viewConversation;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns the layout root itself; the optional addView
    // below then attaches that same root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_conversation;
      FrameLayout flConversation = rootView.findViewById(id);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.msg_container;
      // If a view of another class uses msg_container, the cast implied by this assignment throws
      // ClassCastException rather than taking the missing-id path.
      NoScrollViewPager msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.rl_conversation;
      RelativeLayout rlConversation = rootView.findViewById(id);
      if (rlConversation == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the sequence, so anything thrown by
      // ToolbarPublicBinding.bind comes before tv_conversation and the later ids are looked up.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_conversation;
      TextView tvConversation = rootView.findViewById(id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_conversation;
      // The result is stored as View, so no cast can fail here; a missing id is the only failure.
      View viewConversation = rootView.findViewById(id);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = rootView.findViewById(id);
      if (viewUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all ten lookups succeed, so a
      // wrong root type is reported after any missing child.
      return new FragmentBillBinding((LinearLayout) rootView, flConversation, flUser, msgContainer,
          rlConversation, rlUser, binding_toolbarPublic, tvConversation, tvUser, viewConversation,
          viewUser);
    }
    // If view_user is missing, the message ends in "com.pelrorix.www:id/view_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
