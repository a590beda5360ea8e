/*
 * Binds the achievements_fragment layout under a NestedScrollView root. Only the achievement count
 * text and the back button are required, and bind throws on the first of those that is missing.
 * The offline banner, sublist container, three lists and two headers are looked up without checks
 * and stay null when absent. Each header view is wrapped in a nested ListTitleBinding, so callers
 * reach a header's contents through that binding rather than through a raw view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * The achievements screen. This layout holds the list of all achievements with its sublist titles;
 * the separate unlocked and locked lists with their headers are bound when a layout has them.
 */
public final class AchievementsFragmentBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  /** The screen's back (close) button. */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Null when the bound layout has no offline_banner, so callers check it before use.
   */
  @Nullable
  public final LinearLayout offlineBanner;

  @Nullable
  public final FrameLayout sublistContainer;

  @Nullable
  public final EpoxyRecyclerView allList;

  /**
   * A nested binding over the unlocked_header view, built only when that view exists.
   */
  @Nullable
  public final ListTitleBinding unlockedHeader;

  @Nullable
  public final EpoxyRecyclerView unlockedList;

  @Nullable
  public final ListTitleBinding lockedHeader;

  @Nullable
  public final EpoxyRecyclerView lockedList;

  private AchievementsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount,
      @NonNull AppCompatImageButton backButton,
      @Nullable LinearLayout offlineBanner,
      @Nullable FrameLayout sublistContainer,
      @Nullable EpoxyRecyclerView allList,
      @Nullable ListTitleBinding unlockedHeader,
      @Nullable EpoxyRecyclerView unlockedList,
      @Nullable ListTitleBinding lockedHeader,
      @Nullable EpoxyRecyclerView lockedList) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.backButton = backButton;
    this.offlineBanner = offlineBanner;
    this.sublistContainer = sublistContainer;
    this.allList = allList;
    this.unlockedHeader = unlockedHeader;
    this.unlockedList = unlockedList;
    this.lockedHeader = lockedHeader;
    this.lockedList = lockedList;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the layout's own root comes back. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.achievements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    // Only the two required lookups can break out to the throw. achievement_count is checked
    // before back_button, so a layout lacking both reports achievement_count.
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // From here on, optional views have no null check and go into the binding as found.
      LinearLayout offlineBanner = ViewBindings.findChildViewById(rootView, R.id.offline_banner);

      FrameLayout sublistContainer = ViewBindings.findChildViewById(rootView, R.id.sublist_container);

      EpoxyRecyclerView allList = ViewBindings.findChildViewById(rootView, R.id.all_list);

      View unlockedHeader = ViewBindings.findChildViewById(rootView, R.id.unlocked_header);
      // The header is wrapped only when it is found, so an absent unlocked_header gives a null
      // binding instead of a call to ListTitleBinding.bind with null.
      ListTitleBinding binding_unlockedHeader = unlockedHeader == null ? null : ListTitleBinding.bind(unlockedHeader);

      EpoxyRecyclerView unlockedList = ViewBindings.findChildViewById(rootView, R.id.unlocked_list);

      View lockedHeader = ViewBindings.findChildViewById(rootView, R.id.locked_header);
      ListTitleBinding binding_lockedHeader = lockedHeader == null ? null : ListTitleBinding.bind(lockedHeader);

      EpoxyRecyclerView lockedList = ViewBindings.findChildViewById(rootView, R.id.locked_list);

      // The root is cast to NestedScrollView; a layout with another root type throws
      // ClassCastException.
      return new AchievementsFragmentBinding((NestedScrollView) rootView, achievementCount, backButton, offlineBanner, sublistContainer, allList, binding_unlockedHeader, unlockedList, binding_lockedHeader, lockedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
