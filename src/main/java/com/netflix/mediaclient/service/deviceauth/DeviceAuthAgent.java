/*
 * Agent contract for device authentication state: reading and setting the ESN, setting an override
 * ESN, and exposing the ESN provider, device info and a readiness flag.
 */
package com.netflix.mediaclient.service.deviceauth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

public interface DeviceAuthAgent extends Agent {
  /**
   * May return null, so callers must handle an ESN that is not yet available.
   */
  @Nullable String getEsn();
  @NonNull DeviceInfo getDeviceInfo();

  boolean isReady();
  void setEsn(@NonNull String esn);
  EsnProvider getEsnProvider();
  void setEsnOverride(@NonNull String esn);

}
