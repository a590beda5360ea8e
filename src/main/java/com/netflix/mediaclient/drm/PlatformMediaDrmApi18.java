/*
 * Adapts the platform MediaDrm to the MediaDrmApi interface. The constructor creates one MediaDrm
 * for a scheme UUID, and every method forwards to that shared instance. Platform results such as
 * key requests, crypto sessions and provision requests are wrapped in small adapter types, so
 * callers work with MediaDrmApi types. The session id returned by openSession is what
 * getKeyRequest, provideKeyResponse, restoreKeys, getCryptoSession, removeKeys and closeSession
 * take. release ends the instance.
 */
package com.netflix.mediaclient.drm;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.netflix.mediaclient.drm.api.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

import lombok.SneakyThrows;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PlatformMediaDrmApi18 implements MediaDrmApi {

  /**
   * Exposes only the request payload of the platform key request.
   */
  public static final class KeyRequestWrapper implements MediaDrmApi.KeyRequest {

    private MediaDrm.KeyRequest keyRequest;

    KeyRequestWrapper(MediaDrm.KeyRequest keyRequest) {
      this.keyRequest = keyRequest;
    }

    @Override
    public byte[] getData() {
      return keyRequest.getData();
    }
  }

  /**
   * Non-static inner class, so each instance also keeps a reference to its enclosing
   * PlatformMediaDrmApi18; every operation forwards unchanged to the platform crypto session bound
   * to one DRM session.
   */
  public final class CryptoSessionWrapper implements MediaDrmApi.CryptoSession {

    protected MediaDrm.CryptoSession cryptoSession;

    CryptoSessionWrapper(MediaDrm.CryptoSession cryptoSession) {
      this.cryptoSession = cryptoSession;
    }

    @Override
    public byte[] encrypt(byte[] keyId, byte[] input, byte[] iv) {
      return cryptoSession.encrypt(keyId, input, iv);
    }

    @Override
    public boolean verify(byte[] keyId, byte[] message, byte[] signature) {
      return cryptoSession.verify(keyId, message, signature);
    }

    @Override
    public byte[] sign(byte[] keyId, byte[] message) {
      return cryptoSession.sign(keyId, message);
    }

    @Override
    public byte[] decrypt(byte[] keyId, byte[] input, byte[] iv) {
      return cryptoSession.decrypt(keyId, input, iv);
    }
  }
  /**
   * Created once in the constructor and shared by every method; protected so that subclasses such
   * as PlatformMediaDrmApi28 can close it.
   */
  protected final MediaDrm mediaDrm;

  @Override
  public final void closeSession(byte[] sessionId) {
    // An IllegalStateException from the platform is swallowed, so closeSession never reports that
    // failure to its caller.
    try {
      mediaDrm.closeSession(sessionId);
    } catch (IllegalStateException e) {
      // ignore
    }
  }

  @Override
  public final CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
    return new CryptoSessionWrapper(mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
  }

  /**
   * The key type is fixed to KEY_TYPE_OFFLINE whatever the caller needs; SneakyThrows lets the
   * checked NotProvisionedException escape without a throws clause.
   */
  @Override
  @SneakyThrows
  public final KeyRequest getKeyRequest(byte[] sessionId,
                                        byte[] initData,
                                        String mimeType,
                                        HashMap<String, String> optionalParameters) {
    return new KeyRequestWrapper(mediaDrm.getKeyRequest(sessionId,
            initData,
            mimeType,
            MediaDrm.KEY_TYPE_OFFLINE,
            optionalParameters));
  }

  @Override
  public final ProvisionRequest getProvisionRequest() {
    // Fetched before the adapter is built; the anonymous class only reads from this captured
    // request.
    MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();

    return new ProvisionRequest() {
      @Override
      public byte[] getData() {
        return provisionRequest.getData();
      }

      @Override
      public String getDefaultUrl() {
        return provisionRequest.getDefaultUrl();
      }
    };
  }

  @Override
  public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
    mediaDrm.provideProvisionResponse(response);
  }

  /**
   * Left non-final so that PlatformMediaDrmApi28 can replace it with close().
   */
  @Override
  public void release() {
    mediaDrm.release();
  }

  @Override
  public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
    mediaDrm.restoreKeys(sessionId, keySetId);
  }

  /**
   * For offline keys the platform returns a key set id, which restoreKeys later accepts to load
   * those keys into a session.
   */
  @Override
  @SneakyThrows
  public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
    return mediaDrm.provideKeyResponse(scope, response);
  }

  @Override
  public final void setOnEventListener(EventListener listener) {
    // The platform callback is adapted so the listener receives this wrapper instead of the raw
    // MediaDrm; the other arguments pass through unchanged.
    mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
      @Override
      public void onEvent(final MediaDrm mediaDrm,
                          final byte[] sessionId,
                          final int event,
                          final int extra,
                          final byte[] data) {
        listener.onEvent(PlatformMediaDrmApi18.this, sessionId, event, extra, data);
      }
    });
  }

  @Override
  public final void removeKeys(byte[] sessionId) {
    mediaDrm.removeKeys(sessionId);
  }

  /**
   * SneakyThrows lets checked platform exceptions such as NotProvisionedException escape
   * undeclared; the returned id identifies the session in the other calls.
   */
  @Override
  @SneakyThrows
  public final byte[] openSession() {
    return mediaDrm.openSession();
  }

  @Override
  public final String getPropertyString(String propertyName) {
    return mediaDrm.getPropertyString(propertyName);
  }

  @Override
  public final byte[] getPropertyByteArray(String propertyName) {
    return mediaDrm.getPropertyByteArray(propertyName);
  }

  @Override
  public final void setPropertyString(String propertyName, String value) {
    mediaDrm.setPropertyString(propertyName, value);
  }

  /**
   * A null UUID is rejected with IllegalStateException before the platform is touched; an
   * unsupported scheme makes the MediaDrm constructor throw UnsupportedSchemeException.
   */
  PlatformMediaDrmApi18(UUID uuid) throws UnsupportedSchemeException {
    if (uuid == null) {
      throw new IllegalStateException("UUID can not be null");
    }
    mediaDrm = new MediaDrm(uuid);
  }
}
