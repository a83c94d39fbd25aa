/*
 * Collects the search screen's views into one object so screen code can use them by field instead
 * of by ID lookup. The inflate overloads inflate the layout and hand the root to bind. bind walks
 * the required IDs in a fixed sequence, casting each result to the declared widget type, including
 * the app's own label and rolling-text widgets. It builds the binding only if none is missing. A
 * missing view ends the walk with a NullPointerException that names it.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.stacklabelview.StackHotLabel;
import com.pelrorix.www.widget.stacklabelview.StackLabel;
import com.pelrorix.www.widget.textviewsoll.VerticalRollingTextView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the search layout; bind casts the inflated root to LinearLayout, so the layout must
   * keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name keeps the capitalisation of its view ID R.id.HotView.
   */
  @NonNull
  public final StackHotLabel HotView;

  @NonNull
  public final EditText etContont;

  @NonNull
  public final FrameLayout flTs;

  @NonNull
  public final ImageView imDel;

  @NonNull
  public final ImageView imDelAll;

  @NonNull
  public final ImageView imLeft;

  @NonNull
  public final LinearLayout llHistorySearch;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llNocontont;

  @NonNull
  public final RelativeLayout rlSs;

  @NonNull
  public final StackLabel stackLabelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotText;

  @NonNull
  public final TextSwitcher tvRs;

  @NonNull
  public final VerticalRollingTextView verticalRollingView;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantee all
   * references are non-null.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull StackHotLabel HotView,
      @NonNull EditText etContont, @NonNull FrameLayout flTs, @NonNull ImageView imDel,
      @NonNull ImageView imDelAll, @NonNull ImageView imLeft,
      @NonNull LinearLayout llHistorySearch, @NonNull LinearLayout llHotSearch,
      @NonNull LinearLayout llNocontont, @NonNull RelativeLayout rlSs,
      @NonNull StackLabel stackLabelView, @NonNull TextView tvCancel,
      @NonNull TextView tvHotText, @NonNull TextSwitcher tvRs,
      @NonNull VerticalRollingTextView verticalRollingView) {
    this.rootView = rootView;
    this.HotView = HotView;
    this.etContont = etContont;
    this.flTs = flTs;
    this.imDel = imDel;
    this.imDelAll = imDelAll;
    this.imLeft = imLeft;
    this.llHistorySearch = llHistorySearch;
    this.llHotSearch = llHotSearch;
    this.llNocontont = llNocontont;
    this.rlSs = rlSs;
    this.stackLabelView = stackLabelView;
    this.tvCancel = tvCancel;
    this.tvHotText = tvHotText;
    this.tvRs = tvRs;
    this.verticalRollingView = verticalRollingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses the parent for LayoutParams; the manual addView
    // below attaches exactly once when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be turned into
    // a name in the error path.
    int id;
    // Each failed lookup jumps past the return to the error path; the return inside runs only if
    // every lookup succeeded.
    missingId: {
      id = R.id.HotView;
      // The assignment casts to the app's StackHotLabel widget, so a view with this ID of another
      // class throws ClassCastException.
      StackHotLabel HotView = rootView.findViewById(id);
      if (HotView == null) {
        break missingId;
      }

      id = R.id.et_contont;
      EditText etContont = rootView.findViewById(id);
      if (etContont == null) {
        break missingId;
      }

      id = R.id.fl_ts;
      FrameLayout flTs = rootView.findViewById(id);
      if (flTs == null) {
        break missingId;
      }

      id = R.id.im_del;
      ImageView imDel = rootView.findViewById(id);
      if (imDel == null) {
        break missingId;
      }

      id = R.id.im_delAll;
      ImageView imDelAll = rootView.findViewById(id);
      if (imDelAll == null) {
        break missingId;
      }

      id = R.id.im_left;
      ImageView imLeft = rootView.findViewById(id);
      if (imLeft == null) {
        break missingId;
      }

      id = R.id.ll_history_search;
      LinearLayout llHistorySearch = rootView.findViewById(id);
      if (llHistorySearch == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_nocontont;
      LinearLayout llNocontont = rootView.findViewById(id);
      if (llNocontont == null) {
        break missingId;
      }

      id = R.id.rl_ss;
      RelativeLayout rlSs = rootView.findViewById(id);
      if (rlSs == null) {
        break missingId;
      }

      id = R.id.stackLabelView;
      StackLabel stackLabelView = rootView.findViewById(id);
      if (stackLabelView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView tvHotText = rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      id = R.id.tv_rs;
      // Assigning to TextSwitcher casts the found view; the XML element with this ID has to be a
      // TextSwitcher or a subclass.
      TextSwitcher tvRs = rootView.findViewById(id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.verticalRollingView;
      // Last lookup in the sequence, so it is reported only if every earlier view was present.
      VerticalRollingTextView verticalRollingView = rootView.findViewById(id);
      if (verticalRollingView == null) {
        break missingId;
      }

      // All views were found; the cast to LinearLayout fails with ClassCastException if the root
      // is of any other type.
      return new FragmentSearchBinding((LinearLayout) rootView, HotView, etContont, flTs, imDel,
          imDelAll, imLeft, llHistorySearch, llHotSearch, llNocontont, rlSs, stackLabelView,
          tvCancel, tvHotText, tvRs, verticalRollingView);
    }
    // Example: if im_delAll and tv_cancel are both absent, the walk stops at im_delAll first, so
    // id holds R.id.im_delAll and the message ends with package:id/im_delAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
