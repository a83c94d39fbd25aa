/*
 * Binds the views of the dialog_chat_moreright layout into public final fields, so callers can use
 * them directly. Either inflate method inflates the layout and passes the result to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves nine IDs in a fixed order and
 * returns a filled instance only if all nine are present. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * 聊天框更多右部
 */
public final class DialogChatMorerightBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout delChat;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView tvLh;

  @NonNull
  public final TextView tvTypes;

  private DialogChatMorerightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout delChat, @NonNull LinearLayout llBj, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlButtom, @NonNull TextView tvLh,
      @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.delChat = delChat;
    this.llBj = llBj;
    this.llBlock = llBlock;
    this.llRemarks = llRemarks;
    this.llReport = llReport;
    this.llUserInfo = llUserInfo;
    this.rlButtom = rlButtom;
    this.tvLh = tvLh;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMorerightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMorerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout's own root, which is what
    // bind expects; the optional attach follows.
    View root = inflater.inflate(R.layout.dialog_chat_moreright, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMorerightBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so it names the failing view once control leaves the
    // block.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The first lookup that returns null
      // breaks out, and the later IDs are not checked.
      id = R.id.del_chat;
      LinearLayout delChat = (LinearLayout) rootView.findViewById(id);
      if (delChat == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = (LinearLayout) rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_block;
      LinearLayout llBlock = (LinearLayout) rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = (LinearLayout) rootView.findViewById(id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = (LinearLayout) rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_userInfo;
      LinearLayout llUserInfo = (LinearLayout) rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = (RelativeLayout) rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.tv_lh;
      TextView tvLh = (TextView) rootView.findViewById(id);
      if (tvLh == null) {
        break missingId;
      }

      id = R.id.tv_types;
      TextView tvTypes = (TextView) rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new DialogChatMorerightBinding((RelativeLayout) rootView, delChat, llBj, llBlock,
          llRemarks, llReport, llUserInfo, rlButtom, tvLh, tvTypes);
    }
    // Reached only through a break. getResourceName converts the stored ID into a name such as
    // package:id/ll_report for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
