/*
 * Declares the read-only view of the SDK config agent's settings: the launch destination, user,
 * profile and player gate configs, feature switches, and the switches that stop the games on this
 * device from sharing sign-on, logout and the device id token. Every object getter is marked
 * NonNull except the QoE config and the player gate config, so callers must check only those two
 * for null. Switches are booleans in the is-form, and getRefreshInterval is the only plain number.
 * The sharing switches are negative: true means the sharing is off.
 */
package com.netflix.mediaclient.service.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.games.social.ui.SocialFeatureFlags;
import com.netflix.games.social.ui.SocialUiExperience;
import com.netflix.games.social.ui.WebViewConfig;
import com.netflix.mediaclient.service.user.ProfileGateConfig;
import com.netflix.mediaclient.service.user.UserConfig;
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType;
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction;
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus;
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig;

import java.util.Collection;

/**
 * The SDK config agent's plain values, declared in the getter form so that callers may read them
 * either as properties or through the getters.
 */
public interface SdkConfigValues {
  @NonNull LaunchDestination getLaunchDestination();
  @NonNull UserConfig getUserConfig();
  @Nullable QoeConfig getQoeConfig();
  boolean isLoggingEnabled();
  @NonNull Collection<String> getAllowList();
  boolean isErrorReportingEnabled();
  boolean isGamesEnabled();
  boolean isKidsGame();
  boolean isAnalyticsEnabled();
  boolean isAvailable();
  @NonNull SocialFeatureFlags getSocialFeatureFlags();
  @NonNull NGP_GameTrialStatus getGameTrialStatus();
  boolean isSupported();
  boolean isSdkEnabled();
  boolean isAutoLoginEnabled();
  int getRefreshInterval();
  boolean isSocialEnabled();
  @NonNull WebViewConfig getWebViewSettings();
  boolean isGuestEnabled();
  boolean isClcsLoginEnabled();
  @NonNull TransferType getTransferType();
  @Nullable PlayerGateConfig getPlayerGateConfig();
  boolean isGamesFeatureEnabled();
  @NonNull AndroidSignupAction getShareAction();
  boolean isBacktraceAttachmentEnabled();
  @NonNull SocialUiExperience getSocialUiExperience();
  /** Single sign-on between the games on this device is turned off. */
  boolean isSsoDisabled();
  /** Logging out in one game does not log out the others. */
  boolean isSharedLogoutDisabled();
  /** The games on this device do not share the device id token. */
  boolean isSharedDeviceIdDisabled();
  @NonNull ProfileGateConfig getProfileGateConfig();
}
