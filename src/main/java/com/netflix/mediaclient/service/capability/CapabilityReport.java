/*
 * Contract for a capability report that exposes its callback result, answers support checks by
 * capability name and can be released.
 */
package com.netflix.mediaclient.service.capability;

import org.jetbrains.annotations.NotNull;

public interface CapabilityReport {

  @NotNull
  Callbacks.Result getCallbacks();

  boolean isSupported(@NotNull String capabilityName);

  void release();

}
