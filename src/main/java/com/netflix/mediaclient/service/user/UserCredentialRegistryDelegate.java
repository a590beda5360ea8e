package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a fixed user id and authentication data; only endpoint host updates reach the wrapped
 * registry.
 */
class UserCredentialRegistryDelegate implements MSLUserCredentialRegistry {
  final String userId;
  final com.netflix.msl.j.set userAuthenticationData;
  final MSLUserCredentialRegistry registry;
  /**
   * Creates a registry holding the given credentials that forwards endpoint host updates.
   *
   * @param userId MSL user id.
   * @param userAuthenticationData MSL user authentication data.
   * @param registry registry that receives API endpoint host updates.
   */
  UserCredentialRegistryDelegate(final String userId,
      final com.netflix.msl.j.set userAuthenticationData,
      final MSLUserCredentialRegistry registry) {
    this.userId = userId;
    this.userAuthenticationData = userAuthenticationData;
    this.registry = registry;
  }

  @Override
  public com.netflix.msl.j.set getUserAuthenticationData() {
    return userAuthenticationData;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  @NotNull
  public String toString() {
    // Prints only the authentication data's class name, never its contents, and tolerates null
    // data.
    return "UserAgent$MSLUserCredentialRegistry{" +
        "userId='" + userId + '\'' +
        ", userAuthenticationData=" + (userAuthenticationData != null ? userAuthenticationData.getClass().getSimpleName() : "null") +
        '}';
  }

  @Override
  public void updateApiEndpointHost(String endPointHost) {
    // Every host update is forwarded unchanged, so registry must be non-null here.
    this.registry.updateApiEndpointHost(endPointHost);
  }
}
