/*
 * Holds typed references to the views of the achievements screen, found once by id under a
 * scroll-view root so callers skip repeated lookups. The static bind method is the only way to
 * build an instance. It searches the root's children for five required views and throws, naming
 * the missing view's resource, if any is absent. The remaining views are collected as nullable,
 * and two included list-title layouts are wrapped in their own ListTitleBinding objects.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  private NetflixImageView achievementCountTrophy;

  @Nullable
  public final EpoxyRecyclerView allAchievementsRecyclerView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  private NetflixTextView body;

  @NonNull
  private NetflixImageView centeredLogo;

  /**
   * Wraps the include found under id list_title_locked through ListTitleBinding.bind, and is null
   * when that include is absent.
   */
  @Nullable
  public final ListTitleBinding listTitleLocked;

  @Nullable
  public final ListTitleBinding listTitleUnlocked;

  @Nullable
  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  @Nullable
  public final LinearLayout offlineGroup;

  /**
   * Set from the same object as rootView, cast to NestedScrollView inside bind, so both fields
   * refer to one view.
   */
  @NonNull
  private NestedScrollView root;

  @Nullable
  public final FrameLayout sublistTitlesContainer;

  @Nullable
  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * required view.
   */
  private AchievementsBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount, @NonNull NetflixImageView achievementCountTrophy,
      @Nullable EpoxyRecyclerView allAchievementsRecyclerView,
      @NonNull NetflixImageView backButton, @NonNull NetflixTextView body,
      @NonNull NetflixImageView centeredLogo, @Nullable ListTitleBinding listTitleLocked,
      @Nullable ListTitleBinding listTitleUnlocked,
      @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
      @Nullable LinearLayout offlineGroup, @NonNull NestedScrollView root,
      @Nullable FrameLayout sublistTitlesContainer,
      @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountTrophy = achievementCountTrophy;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.body = body;
    this.centeredLogo = centeredLogo;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.root = root;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Each required lookup breaks out of this labeled block on null, which skips the return and
    // reaches the throw below; for example, if back_button is absent, id holds R.id.back_button
    // when the break fires.
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // Optional lookups pass their id straight in and leave id unchanged, since a null here is
      // stored rather than reported.
      EpoxyRecyclerView allAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.all_achievements_recycler_view);

      id = R.id.back_button;
      NetflixImageView backButton = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.centered_logo;
      NetflixImageView centeredLogo = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      View listTitleLocked = ViewBindings.findChildViewById(rootView, R.id.list_title_locked);
      ListTitleBinding binding_listTitleLocked;
      // The nested binding is built only when the include exists, so ListTitleBinding.bind never
      // receives null.
      if (listTitleLocked != null) {
        binding_listTitleLocked = ListTitleBinding.bind(listTitleLocked);
      }
      else {
        binding_listTitleLocked = null;
      }

      View listTitleUnlocked = ViewBindings.findChildViewById(rootView, R.id.list_title_unlocked);
      ListTitleBinding binding_listTitleUnlocked;
      if (listTitleUnlocked != null) {
        binding_listTitleUnlocked = ListTitleBinding.bind(listTitleUnlocked);
      }
      else {
        binding_listTitleUnlocked = null;
      }

      EpoxyRecyclerView lockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.locked_achievements_recycler_view);

      LinearLayout offlineGroup = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.offline_group);

      NestedScrollView root = (NestedScrollView) rootView;

      FrameLayout sublistTitlesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.sublist_titles_container);

      EpoxyRecyclerView unlockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.unlocked_achievements_recycler_view);

      return new AchievementsBinding((NestedScrollView) rootView, achievementCount,
          achievementCountTrophy, allAchievementsRecyclerView, backButton, body, centeredLogo,
          binding_listTitleLocked, binding_listTitleUnlocked, lockedAchievementsRecyclerView,
          offlineGroup, root, sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message; if no
    // resource has that id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
