/*
 * Read-only contract for the user agent's state: UI language, user state, current profile and
 * player, all profiles, account guid, user type and login status. Only getUserState and
 * getAccountGuid promise non-null results; every other object result may be null.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The user agent's plain values, declared in the getter form so that callers may read them either
 * as properties or through the getters.
 */
public interface UserAgentValues {
  /**
   * @return the current app UI language.
   */
  @Nullable String getCurrentAppLanguage();
  /**
   * @return [UserState] representing the current status of the user.
   */
  @NonNull UserAgent.UserState getUserState();
  /**
   * @return Guid of the current profile, or null
   */
  @Nullable String getCurrentProfileGuid();
  /**
   * @return id of the current player, or null
   */
  @Nullable String getCurrentPlayerId();
  /**
   * @return [true] if the current profile is activated, [false] otherwise
   */
  boolean isCurrentProfileActivated();
  /**
   * @return the current [UserProfile], or null
   */
  @Nullable UserProfile getCurrentProfile();
  /**
   * The array is nullable, so callers must handle a missing array as well as an empty one.
   */
  @Nullable UserProfile[] getAllProfiles();
  /**
   * @return Account Guid assigned to the account.
   */
  @NonNull String getAccountGuid();
  /**
   * @return [UserType] of the current user, or null.
   */
  @Nullable UserType getUserType();
  /**
   * @return [true] if the user is not a member.
   */
  boolean isNonMember();
  boolean isProfileReadyToUse();
  /**
   * A primitive boolean, so implementations must return an answer even when no user is known.
   */
  boolean isUserLoggedIn();
}
