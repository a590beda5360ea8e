/*
 * Abstracts a DRM engine behind plain interfaces, so callers do not depend on android.media types
 * for sessions, key requests, provisioning, crypto operations and events. PlatformMediaDrmApi18
 * and its subclasses implement it over the platform MediaDrm. The nested interfaces describe the
 * values these calls return.
 */
package com.netflix.mediaclient.drm.api;

import android.media.DeniedByServerException;

import java.util.HashMap;
import java.util.UUID;

public interface MediaDrmApi {

  enum SessionType {
    STREAMING(0, 1),
    OFFLINE(1, 2),
    PersistentUsageRecord(2, 1);

    private int value;

    SessionType(int value, int keyType) {
      this.value = value;
    }
  }

  interface KeyRequest {
    byte[] getData();
  }

  interface ProvisionRequest {
    byte[] getData();

    String getDefaultUrl();
  }

  interface CryptoSession {
    byte[] decrypt(byte[] keyId, byte[] input, byte[] iv);

    byte[] encrypt(byte[] keyId, byte[] input, byte[] iv);

    byte[] sign(byte[] keyId, byte[] message);

    boolean verify(byte[] keyId, byte[] message, byte[] signature);
  }

  interface EventListener {
    /**
     * The first argument is the MediaDrmApi wrapper that raised the event, not the platform
     * object.
     */
    void onEvent(MediaDrmApi mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
  }

  /**
   * A fixed scheme identifier built from two constant 64-bit halves.
   */
  UUID SCHEME_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

  void closeSession(byte[] sessionId);

  CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

  KeyRequest getKeyRequest(byte[] sessionId, byte[] initData, String mimeType, HashMap<String, String> optionalParameters);

  String getPropertyString(String propertyName);

  ProvisionRequest getProvisionRequest();

  void provideProvisionResponse(byte[] response) throws DeniedByServerException;

  /**
   * In the platform implementation the result is passed back unchanged; for offline keys it is the
   * key set id that restoreKeys later takes.
   */
  byte[] provideKeyResponse(byte[] sessionId, byte[] key);

  void release();

  void removeKeys(byte[] sessionId);

  void restoreKeys(byte[] sessionId, byte[] keySetId);

  byte[] openSession();

  byte[] getPropertyByteArray(String propertyName);

  void setOnEventListener(EventListener listener);

  void setPropertyString(String propertyName, String value);
}
