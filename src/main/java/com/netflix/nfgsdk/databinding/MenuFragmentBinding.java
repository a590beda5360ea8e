/*
 * Binds the menu screen: a root view holding a profile view, settings buttons, a ComposeView page,
 * a close button and two sub-layouts, aboutDevice and achievementCountGroup, each wrapped in its
 * own binding. There is no inflate method, so the caller inflates the layout and passes its root
 * to bind. bind walks the ids in a fixed order and binds each sub-layout as soon as its view is
 * found. It throws with the first required id that is not found. The root is held as a plain View
 * and returned by getRootView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding {
  /**
   * Held as a plain View, and bind casts no further, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MenuAboutDeviceBinding aboutDevice;

  @NonNull
  public final NetflixTextButton accountSettings;

  @NonNull
  public final AchievementCountBinding achievementCountGroup;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final NetflixTextButton communityGuidelinesSettings;

  @NonNull
  public final ComposeView gameDiscoveryPage;

  @NonNull
  public final NetflixTextButton helpSettings;

  @NonNull
  public final NetflixTextButton manageGameHandleButton;

  /**
   * This is the same object as rootView; bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final View menuContainer;

  @NonNull
  public final ConstraintLayout menuItemsContainer;

  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final NetflixTextButton signOutSetting;

  @NonNull
  public final NetflixTextButton switchProfileButton;

  /**
   * The public constructor skips bind's checks. Code that calls it directly must pass non-null
   * views itself to keep the NonNull contract.
   */
  public MenuFragmentBinding(@NonNull View rootView,
      @NonNull MenuAboutDeviceBinding aboutDevice,
      @NonNull NetflixTextButton accountSettings,
      @NonNull AchievementCountBinding achievementCountGroup,
      @NonNull NetflixImageView closeButton,
      @NonNull NetflixTextButton communityGuidelinesSettings,
      @NonNull ComposeView gameDiscoveryPage,
      @NonNull NetflixTextButton helpSettings,
      @NonNull NetflixTextButton manageGameHandleButton,
      @NonNull View menuContainer,
      @NonNull ConstraintLayout menuItemsContainer,
      @NonNull ProfileView profileView,
      @NonNull NetflixTextButton signOutSetting,
      @NonNull NetflixTextButton switchProfileButton) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.accountSettings = accountSettings;
    this.achievementCountGroup = achievementCountGroup;
    this.closeButton = closeButton;
    this.communityGuidelinesSettings = communityGuidelinesSettings;
    this.gameDiscoveryPage = gameDiscoveryPage;
    this.helpSettings = helpSettings;
    this.manageGameHandleButton = manageGameHandleButton;
    this.menuContainer = menuContainer;
    this.menuItemsContainer = menuItemsContainer;
    this.profileView = profileView;
    this.signOutSetting = signOutSetting;
    this.switchProfileButton = switchProfileButton;
  }

  /**
   * Returns the same object as menuContainer.
   */
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.aboutDevice;
      View aboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (aboutDevice == null) {
        break missingId;
      }
      // Any exception this nested bind throws for a missing inner view leaves this method before
      // account_settings or any later id is checked.
      MenuAboutDeviceBinding binding_aboutDevice = MenuAboutDeviceBinding.bind(aboutDevice);

      id = R.id.account_settings;
      NetflixTextButton accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.achievement_count_group;
      View achievementCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (achievementCountGroup == null) {
        break missingId;
      }
      // Whatever AchievementCountBinding.bind does with this view happens before closeButton is
      // looked up.
      AchievementCountBinding binding_achievementCountGroup = AchievementCountBinding.bind(achievementCountGroup);

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_settings;
      NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }

      id = R.id.game_discovery_page;
      ComposeView gameDiscoveryPage = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscoveryPage == null) {
        break missingId;
      }

      id = R.id.help_settings;
      NetflixTextButton helpSettings = ViewBindings.findChildViewById(rootView, id);
      if (helpSettings == null) {
        break missingId;
      }

      id = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (manageGameHandleButton == null) {
        break missingId;
      }

      // The root itself fills menuContainer without a lookup. id keeps its previous value, so the
      // next failure reports its own id.
      View menuContainer = (View) rootView;

      id = R.id.menu_items_container;
      ConstraintLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsContainer == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (signOutSetting == null) {
        break missingId;
      }

      id = R.id.switch_profile_button;
      NetflixTextButton switchProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (switchProfileButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as menuContainer.
      return new MenuFragmentBinding((View) rootView, binding_aboutDevice, accountSettings, binding_achievementCountGroup, closeButton, communityGuidelinesSettings, gameDiscoveryPage, helpSettings, manageGameHandleButton, menuContainer, menuItemsContainer, profileView, signOutSetting, switchProfileButton);
    }
    // For example, if profile_view is missing but every earlier lookup succeeded, id equals
    // R.id.profile_view and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
