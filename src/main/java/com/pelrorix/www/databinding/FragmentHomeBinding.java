/*
 * Binds the views of the fragment_home layout to typed final fields, so callers can use them
 * without repeated lookups. Both inflate methods create the layout and then pass its root to bind;
 * callers that already hold an inflated root can call bind directly. bind looks up each required
 * ID under the root in a fixed order. At the first ID that is not found, it stops and throws a
 * NullPointerException carrying that ID's resource name. The root must itself be a
 * SwipeRefreshLayout, because it is cast to that type and stored both as the private root and as
 * the public swipeRefreshLayout field.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;

/**
 * Every field is final and is set only by the private constructor, so instances come only from
 * bind and always hold a complete set of non-null views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as the public swipeRefreshLayout field, because
   * bind passes the root for both parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The carousel widget from the com.youth.banner library, found under the ID banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flLefts;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Typed as ShapeableImageView rather than plain ImageView, so the im_bg element must be of that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imBg;

  @NonNull
  public final ImageView imLeft;

  @NonNull
  public final ImageView imPsychologicaltestBg;

  @NonNull
  public final ImageView imSleeppeacefullyBg;

  @NonNull
  public final LinearLayout llHypnosis;

  @NonNull
  public final LinearLayout llListener;

  @NonNull
  public final LinearLayout llPsychological;

  @NonNull
  public final LinearLayout llRadiostation;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvHypnosis;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView rvListener;

  @NonNull
  public final RecyclerView rvPsychologicalTest;

  @NonNull
  public final RecyclerView rvRadiostation;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Typed as the app's own NoScrollViewPager. findViewById is generic, so if the view under
   * sleep_container has a different class, bind fails with a ClassCastException rather than
   * returning a binding.
   */
  @NonNull
  public final NoScrollViewPager sleepContainer;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so pulling this layout and the
   * root view apart would be the same as removing the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvConsultationMore;

  @NonNull
  public final TextView tvHypnosisMore;

  @NonNull
  public final TextView tvListenerMore;

  @NonNull
  public final TextView tvNaturalsound;

  @NonNull
  public final TextView tvPsychologicalMore;

  @NonNull
  public final TextView tvRadiostationMore;

  @NonNull
  public final TextView tvRadiostationNumber;

  @NonNull
  public final TextView tvRadiostationTitle;

  /**
   * A TextSwitcher despite the tv prefix, so it has no setText of its own inherited from TextView;
   * the assignment in bind requires that exact type or a subclass.
   */
  @NonNull
  public final TextSwitcher tvRs;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepaid;

  @NonNull
  public final TextView tvSleeppeacefullyMore;

  /**
   * Parameter order matches the argument list in bind exactly. Reordering either one without the
   * other would put views into the wrong fields whenever the types match.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flLeft, @NonNull FrameLayout flLefts, @NonNull FrameLayout flTop,
      @NonNull ShapeableImageView imBg, @NonNull ImageView imLeft,
      @NonNull ImageView imPsychologicaltestBg, @NonNull ImageView imSleeppeacefullyBg,
      @NonNull LinearLayout llHypnosis, @NonNull LinearLayout llListener,
      @NonNull LinearLayout llPsychological, @NonNull LinearLayout llRadiostation,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llSleep,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView nestView,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvHypnosis,
      @NonNull RecyclerView rvIcon, @NonNull RecyclerView rvListener,
      @NonNull RecyclerView rvPsychologicalTest, @NonNull RecyclerView rvRadiostation,
      @NonNull RecyclerView rvRecommend, @NonNull NoScrollViewPager sleepContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvConsultationMore,
      @NonNull TextView tvHypnosisMore, @NonNull TextView tvListenerMore,
      @NonNull TextView tvNaturalsound, @NonNull TextView tvPsychologicalMore,
      @NonNull TextView tvRadiostationMore, @NonNull TextView tvRadiostationNumber,
      @NonNull TextView tvRadiostationTitle, @NonNull TextSwitcher tvRs, @NonNull TextView tvSleep,
      @NonNull TextView tvSleepaid, @NonNull TextView tvSleeppeacefullyMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.flLeft = flLeft;
    this.flLefts = flLefts;
    this.flTop = flTop;
    this.imBg = imBg;
    this.imLeft = imLeft;
    this.imPsychologicaltestBg = imPsychologicaltestBg;
    this.imSleeppeacefullyBg = imSleeppeacefullyBg;
    this.llHypnosis = llHypnosis;
    this.llListener = llListener;
    this.llPsychological = llPsychological;
    this.llRadiostation = llRadiostation;
    this.llRecommend = llRecommend;
    this.llSleep = llSleep;
    this.llTop = llTop;
    this.nestView = nestView;
    this.rlSearch = rlSearch;
    this.rvHypnosis = rvHypnosis;
    this.rvIcon = rvIcon;
    this.rvListener = rvListener;
    this.rvPsychologicalTest = rvPsychologicalTest;
    this.rvRadiostation = rvRadiostation;
    this.rvRecommend = rvRecommend;
    this.sleepContainer = sleepContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConsultationMore = tvConsultationMore;
    this.tvHypnosisMore = tvHypnosisMore;
    this.tvListenerMore = tvListenerMore;
    this.tvNaturalsound = tvNaturalsound;
    this.tvPsychologicalMore = tvPsychologicalMore;
    this.tvRadiostationMore = tvRadiostationMore;
    this.tvRadiostationNumber = tvRadiostationNumber;
    this.tvRadiostationTitle = tvRadiostationTitle;
    this.tvRs = tvRs;
    this.tvSleep = tvSleep;
    this.tvSleepaid = tvSleepaid;
    this.tvSleeppeacefullyMore = tvSleeppeacefullyMore;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The view is therefore created without a parent's layout params
   * and is not attached, and the caller must add it or return it to whatever hosts it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
    // layout's own root rather than the parent, while the parent, if given, still supplies layout
    // params. bind therefore always receives the fragment_home root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so a required view may sit at any
   * depth. One inflated tree can be bound more than once; each call builds a new binding over the
   * same views.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so after a break the code after the block knows which
    // one was missing.
    int id;
    // A labeled block, not a loop. Any break skips the return and lands on the throw, so the
    // method either returns a full binding or throws.
    missingId: {
      // The order of these checks decides which ID is reported. If both banner and tv_rs are
      // missing, only banner appears in the message, because the first break ends the search.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_lefts;
      FrameLayout flLefts = rootView.findViewById(id);
      if (flLefts == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.im_bg;
      ShapeableImageView imBg = rootView.findViewById(id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.im_left;
      ImageView imLeft = rootView.findViewById(id);
      if (imLeft == null) {
        break missingId;
      }

      // The ID is spelled with a capital P while the field is camel-cased. Resource IDs are
      // case-sensitive, so the layout must use exactly im_Psychologicaltest_bg.
      id = R.id.im_Psychologicaltest_bg;
      ImageView imPsychologicaltestBg = rootView.findViewById(id);
      if (imPsychologicaltestBg == null) {
        break missingId;
      }

      id = R.id.im_sleeppeacefully_bg;
      ImageView imSleeppeacefullyBg = rootView.findViewById(id);
      if (imSleeppeacefullyBg == null) {
        break missingId;
      }

      id = R.id.ll_hypnosis;
      LinearLayout llHypnosis = rootView.findViewById(id);
      if (llHypnosis == null) {
        break missingId;
      }

      // ll_Listener keeps its capital L, like rv_Listener and tv_ListenerMore below; the layout
      // IDs must match this casing.
      id = R.id.ll_Listener;
      LinearLayout llListener = rootView.findViewById(id);
      if (llListener == null) {
        break missingId;
      }

      id = R.id.ll_Psychological;
      LinearLayout llPsychological = rootView.findViewById(id);
      if (llPsychological == null) {
        break missingId;
      }

      id = R.id.ll_radiostation;
      LinearLayout llRadiostation = rootView.findViewById(id);
      if (llRadiostation == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = rootView.findViewById(id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_hypnosis;
      RecyclerView rvHypnosis = rootView.findViewById(id);
      if (rvHypnosis == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = rootView.findViewById(id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.rv_Listener;
      RecyclerView rvListener = rootView.findViewById(id);
      if (rvListener == null) {
        break missingId;
      }

      id = R.id.rv_PsychologicalTest;
      RecyclerView rvPsychologicalTest = rootView.findViewById(id);
      if (rvPsychologicalTest == null) {
        break missingId;
      }

      id = R.id.rv_radiostation;
      RecyclerView rvRadiostation = rootView.findViewById(id);
      if (rvRadiostation == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.sleep_container;
      NoScrollViewPager sleepContainer = rootView.findViewById(id);
      if (sleepContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this step has no null check. A root of another type
      // fails here with a ClassCastException, after all earlier lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_consultationMore;
      TextView tvConsultationMore = rootView.findViewById(id);
      if (tvConsultationMore == null) {
        break missingId;
      }

      id = R.id.tv_hypnosisMore;
      TextView tvHypnosisMore = rootView.findViewById(id);
      if (tvHypnosisMore == null) {
        break missingId;
      }

      id = R.id.tv_ListenerMore;
      TextView tvListenerMore = rootView.findViewById(id);
      if (tvListenerMore == null) {
        break missingId;
      }

      id = R.id.tv_naturalsound;
      TextView tvNaturalsound = rootView.findViewById(id);
      if (tvNaturalsound == null) {
        break missingId;
      }

      id = R.id.tv_PsychologicalMore;
      TextView tvPsychologicalMore = rootView.findViewById(id);
      if (tvPsychologicalMore == null) {
        break missingId;
      }

      id = R.id.tv_radiostationMore;
      TextView tvRadiostationMore = rootView.findViewById(id);
      if (tvRadiostationMore == null) {
        break missingId;
      }

      id = R.id.tv_radiostation_number;
      TextView tvRadiostationNumber = rootView.findViewById(id);
      if (tvRadiostationNumber == null) {
        break missingId;
      }

      id = R.id.tv_radiostation_title;
      TextView tvRadiostationTitle = rootView.findViewById(id);
      if (tvRadiostationTitle == null) {
        break missingId;
      }

      id = R.id.tv_rs;
      TextSwitcher tvRs = rootView.findViewById(id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleepaid;
      TextView tvSleepaid = rootView.findViewById(id);
      if (tvSleepaid == null) {
        break missingId;
      }

      id = R.id.tv_SleeppeacefullyMore;
      TextView tvSleeppeacefullyMore = rootView.findViewById(id);
      if (tvSleeppeacefullyMore == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and swipeRefreshLayout, which makes the
      // two fields the same object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, banner, flLeft, flLefts, flTop,
          imBg, imLeft, imPsychologicaltestBg, imSleeppeacefullyBg, llHypnosis, llListener,
          llPsychological, llRadiostation, llRecommend, llSleep, llTop, nestView, rlSearch,
          rvHypnosis, rvIcon, rvListener, rvPsychologicalTest, rvRadiostation, rvRecommend,
          sleepContainer, swipeRefreshLayout, tvConsultationMore, tvHypnosisMore, tvListenerMore,
          tvNaturalsound, tvPsychologicalMore, tvRadiostationMore, tvRadiostationNumber,
          tvRadiostationTitle, tvRs, tvSleep, tvSleepaid, tvSleeppeacefullyMore);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so a missing banner is reported with a name ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
