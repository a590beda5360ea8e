/*
 * QoE client contract with a user id setter and a response cache that stores and looks up entries
 * per OperationRequest and can remove entries. It also has a configuration that is set from a
 * string and read back as a QoeConfig, plus calls to set properties and log events.
 */
package com.netflix.nfgsdk.internal.qoe.api.client;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.e_2;

import config.QoeConfig;

import org.jetbrains.annotations.NotNull;

import graphql.OperationRequest;

public interface QoeApi {
  void setUserId(@NotNull String userId);

  <O extends Operation.Data> String getCachedValue(@NotNull OperationRequest request);

  void removeCachedValue(@NotNull String str);

  <O extends Operation.Data> void cacheResponse(@NotNull OperationRequest request, @NotNull e_2 response, String str);

  void setProperty(String str, @NotNull String str2);

  @NotNull
  QoeConfig getConfig();

  void setConfig(@NotNull String str);

  void logEvent(String str, @NotNull String str2);
}
