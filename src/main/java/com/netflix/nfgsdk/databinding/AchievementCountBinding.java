/*
 * Binds an achievement count text inside a MaterialCardView root. There is no inflate method, so
 * the caller supplies an already inflated view to bind. Only achievement_count is looked up; the
 * card fields reuse the root itself.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCountBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView achievementCountGroup;

  public AchievementCountBinding(@NonNull MaterialCardView rootView,
      @NonNull NetflixTextView achievementCount,
      @NonNull MaterialCardView achievementCountGroup) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountGroup = achievementCountGroup;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementCountBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      // The group is the root cast to MaterialCardView, not a looked-up child, so no missing-id
      // check applies to it. A root of another type throws ClassCastException.
      MaterialCardView achievementCountGroup = (MaterialCardView) rootView;

      return new AchievementCountBinding((MaterialCardView) rootView, achievementCount, achievementCountGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
