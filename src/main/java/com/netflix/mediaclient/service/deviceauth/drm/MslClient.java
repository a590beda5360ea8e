/*
 * Contract for an MSL client that manages a key store and crypto contexts, and that signs,
 * verifies, wraps and unwraps data against a given context and entity. A context is created from
 * an entity, restored from a key store plus bytes, or set directly.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.error.RestoreKeyFailedException;

public interface MslClient {

  void close();

  void reset();
  void clear();
  boolean isReady();
  com.netflix.msl.d.getMetrics getKeyStore();
  void setContext(com.netflix.msl.diff context);
  com.netflix.msl.diff restoreContext(com.netflix.msl.d.getMetrics keyStore, byte[] data);
  /**
   * Creation can fail with RestoreKeyFailedException, which callers must handle.
   */
  com.netflix.msl.diff createContext(com.netflix.msl.getMetric mslEntity) throws RestoreKeyFailedException;

  SecurityLevel getSecurityLevel();

  byte[] sign(com.netflix.msl.diff context, com.netflix.msl.getMetric mslEntity, byte[] data, byte[] sign);
  byte[] wrap(com.netflix.msl.diff context, com.netflix.msl.getMetric mslEntity, byte[] data);
  byte[] unwrap(com.netflix.msl.diff context, com.netflix.msl.getMetric mslEntity, byte[] key, byte[] iv);
  boolean verify(com.netflix.msl.diff context, com.netflix.msl.getMetric mslEntity, byte[] data, byte[] signature);

  byte[] KEY_DATA = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

  /**
   * Completion callbacks; a failure may be reported with or without a Status.
   */
  interface Callbacks {
    void onSuccess();
    void onFailure();
    void onFailure(Status status);
  }

}
