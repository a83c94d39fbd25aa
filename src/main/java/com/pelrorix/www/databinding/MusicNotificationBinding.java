/*
 * Inflates music_notification and binds its LinearLayout root together with six children: close
 * and playtag ImageViews, the currentmusic TextView, and pre, playandpause and next ImageButtons.
 * The notification field is the root itself. Both inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and delegate to bind. bind checks the children in
 * declaration order and throws on the first missing one, so a constructed instance never holds a
 * null view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/music_notification.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class MusicNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currentmusic;

  @NonNull
  public final ImageButton next;

  /**
   * Holds the same object as rootView, since bind assigns it from the cast root rather than by ID
   * lookup.
   */
  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageButton playandpause;

  @NonNull
  public final ImageView playtag;

  @NonNull
  public final ImageButton pre;

  private MusicNotificationBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView close, @NonNull final TextView currentmusic,
      @NonNull final ImageButton next, @NonNull final LinearLayout notification,
      @NonNull final ImageButton playandpause, @NonNull final ImageView playtag,
      @NonNull final ImageButton pre) {
    this.rootView = rootView;
    this.close = close;
    this.currentmusic = currentmusic;
    this.next = next;
    this.notification = notification;
    this.playandpause = playandpause;
    this.playtag = playtag;
    this.pre = pre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.music_notification, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicNotificationBinding bind(@NonNull final View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that was not
    // found. For example, a layout lacking next stops after currentmusic succeeds and reports
    // next, without checking playandpause, playtag or pre.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currentmusic;
      TextView currentmusic = rootView.findViewById(id);
      if (currentmusic == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // No ID check here: the root is used directly, and the cast throws ClassCastException if it
      // is not a LinearLayout.
      LinearLayout notification = (LinearLayout) rootView;

      id = R.id.playandpause;
      ImageButton playandpause = rootView.findViewById(id);
      if (playandpause == null) {
        break missingId;
      }

      id = R.id.playtag;
      ImageView playtag = rootView.findViewById(id);
      if (playtag == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageButton pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      return new MusicNotificationBinding((LinearLayout) rootView, close, currentmusic, next,
          notification, playandpause, playtag, pre);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
