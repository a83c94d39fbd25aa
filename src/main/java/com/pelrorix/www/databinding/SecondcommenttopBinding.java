package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * A view binding class for the layout R.layout.secondcommenttop.
 *
 * <p>Usage:
 *
 * <ul>
 *   <li><b>In Fragments</b>:
 *       <pre>
 *       public class MyFragment extends Fragment {
 *         private SecondcommenttopBinding binding;
 *
 *         {@literal @}Override
 *         public View onCreateView(
 *             LayoutInflater inflater,
 *             ViewGroup container,
 *             Bundle savedInstanceState
 *         ) {
 *           binding = SecondcommenttopBinding.inflate(inflater, container, false);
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
 *       SecondcommenttopBinding binding =
 *           SecondcommenttopBinding.inflate(inflater, parent, false);
 *       return new ViewHolder(binding);
 *
 *       public static class ViewHolder extends RecyclerView.ViewHolder {
 *         private final SecondcommenttopBinding binding;
 *
 *         public ViewHolder(SecondcommenttopBinding binding) {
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
public final class SecondcommenttopBinding implements ViewBinding {
  /**
   * All twelve views are required, so every field is non-null once built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final ImageView imSign;

  /**
   * imUserIcon is typed as roundcornerimageview. A plain ImageView under im_userIcon fails the
   * assignment in bind.
   */
  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llDj;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvFllow;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwoNumber;

  @NonNull
  public final TextView tvUserName;

  private SecondcommenttopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSex,
      @NonNull ImageView imSign, @NonNull roundcornerimageview imUserIcon,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llDj, @NonNull TextView tvContont,
      @NonNull TextView tvFllow, @NonNull TextView tvList, @NonNull TextView tvReward,
      @NonNull TextView tvTime, @NonNull TextView tvTwoNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imSex = imSex;
    this.imSign = imSign;
    this.imUserIcon = imUserIcon;
    this.llButtom = llButtom;
    this.llDj = llDj;
    this.tvContont = tvContont;
    this.tvFllow = tvFllow;
    this.tvList = tvList;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvTwoNumber = tvTwoNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondcommenttopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondcommenttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.secondcommenttop, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondcommenttopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. If several views are absent, only the
    // earliest is named.
    missingId: {
      id = R.id.im_sex;
      // findViewById searches the root and its descendants. A matching id on a view of another
      // class throws ClassCastException on assignment.
      ImageView imSex = rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_sign;
      ImageView imSign = rootView.findViewById(id);
      if (imSign == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_dj;
      LinearLayout llDj = rootView.findViewById(id);
      if (llDj == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_fllow;
      TextView tvFllow = rootView.findViewById(id);
      if (tvFllow == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      // The id is spelled tv_Reward with a capital R, and the exception would report it in that
      // spelling.
      id = R.id.tv_Reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two_number;
      TextView tvTwoNumber = rootView.findViewById(id);
      if (tvTwoNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws only after all twelve lookups
      // succeed.
      return new SecondcommenttopBinding((LinearLayout) rootView, imSex, imSign, imUserIcon,
          llButtom, llDj, tvContont, tvFllow, tvList, tvReward, tvTime, tvTwoNumber, tvUserName);
    }
    // id holds the id of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
