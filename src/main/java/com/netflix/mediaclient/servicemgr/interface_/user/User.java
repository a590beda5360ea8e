/*
 * Read-only view of the user; UserJsonModel implements it and serializes exactly these four
 * values.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in user: the account owner's primary profile and the account's membership.
 * Declared in the getter form so that callers may read it as properties or through the getters.
 */
public interface User {
  @NonNull String getUserGuid();

  @Nullable String getProfileName();

  boolean isActive();

  @Nullable MembershipStatus getMembershipStatus();

  /** Any membership other than a current one, an unknown one included. */
  default boolean isNonMember() {
    // Compares by reference, so a null status also returns true.
    return getMembershipStatus() != MembershipStatus.CURRENT_MEMBER;
  }
}
