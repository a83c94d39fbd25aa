/*
 * Binds the six views of the dialog_commentdetails layout, including a RecyclerView, to final
 * fields on an object whose root is a RelativeLayout. Callers use inflate to create the tree and
 * bind it, or call bind for a tree created elsewhere. bind checks each ID in turn and throws on
 * the first one not found, so a returned instance has every field set.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * 评论回复详情dialog
 */
public final class DialogCommentdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, and bind casts the found view to TextView, so the layout's view with this
   * ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private DialogCommentdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etContent, @NonNull ImageView imClose, @NonNull LinearLayout llButtom,
      @NonNull LinearLayout llEdit, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imClose = imClose;
    this.llButtom = llButtom;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's root, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_commentdetails, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentdetailsBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception path can read the last ID tried.
    int id;
    missingId: {
      id = R.id.etContent;
      TextView etContent = (TextView) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = (ImageView) rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = (LinearLayout) rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // IDs are resolved in a fixed order. For example, if recyclerView is missing, the four
      // lookups before it succeed and the exception names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout makes bind reject a root of any other type with
      // ClassCastException.
      return new DialogCommentdetailsBinding((RelativeLayout) rootView, etContent, imClose,
          llButtom, llEdit, recyclerView, rlTop);
    }
    // getResourceName maps the failing numeric ID back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
