/*
 * Checks that the device supports Widevine, opens a DRM handle, forces it to L3 when that level
 * was requested, reads the system id and device id into public fields, then validates them.
 * Callers construct it with a security level, call retrieve, and read drmSystemId and drmDeviceId
 * after it returns without throwing. The two private readers wrap any failure in
 * IllegalStateException, which is unchecked and so leaves retrieve undeclared.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.games.internal.Clock;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.DrmFactory;
import com.netflix.mediaclient.drm.handle.DrmHandle;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.WidevineDrm;
import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel;

/**
 * Retrieves the Widevine DRM system id and device id.
 */
public final class DrmIdRetriever {

  /**
   * Retrieves DRM ids from the respective APIs.
   * @throws WidevineNotSupportedException if the Widevine scheme is not supported or the check fails
   * @throws WidevinePluginBadStateException if the system id is empty or could not be retrieved,
   *          or the device id is empty
   */
  public final void retrieve()
      throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
    // A false support result and a failing check both end as WidevineNotSupportedException,
    // because the catch also intercepts the exception thrown inside the try.
    try {
      if (!MediaDrm.isCryptoSchemeSupported(DrmHandle.WIDEVINE_SCHEME)) {
        throw new WidevineNotSupportedException("not supported");
      }
    } catch (Exception e) {
      throw new WidevineNotSupportedException("error checking MediaDrm.isCryptoSchemeSupported ");
    }
    long tick = Clock.now();
    DrmHandle drm = DrmFactory.create(WidevineDrm.WIDEVINE_UUID);
    // L3 is forced before any property is read, so both ids come from the L3 level; other levels
    // use the handle as created.
    if (securityLevel == SecurityLevel.WIDEVINE_L3) {
      WidevineDrm.forceL3(drm);
    }
    drmSystemId = readSystemId(drm);
    drmDeviceId = readDeviceId(drm);
    drm.close();
    Log.debug(TAG, "retrieveDrmIds, took: %s ms", (Clock.now() - tick));
    // The checks run in this order: a null or empty system id, then an empty device id, then the
    // failure marker string returned in place of a system id.
    if (StringUtils.isNullOrEmpty(drmSystemId)) {
      throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmSystemId null");
    } else if (drmDeviceId.length <= 0) {
      throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmDeviceId.length <= 0");
    } else if ("SYSTEMID_GET_FAILURE".equals(drmSystemId)) {
      throw new WidevinePluginBadStateException("isPluginInBadState:: SYSTEM_ID_FAILURE_TO_RETRIEVE.");
    }
  }

  /**
   * Set by retrieve before validation, so these fields hold the values that were read even when
   * retrieve then throws a bad-state exception.
   */
  public byte[] drmDeviceId;
  public String drmSystemId;
  public SecurityLevel securityLevel;


  /**
   * Reads the systemId property and logs how long it took; any Throwable is rethrown as
   * IllegalStateException.
   */
  private static String readSystemId(DrmHandle drm) {
    try {
      final long tick = Clock.now();
      final String systemId = drm.getPropertyString("systemId");
      Log.debug(TAG, "MediaDrm systemId: %s, took: %s ms ", systemId, (Clock.now() - tick));
      return systemId;
    } catch (Throwable throwable) {
      throw new IllegalStateException(throwable);
    }
  }

  /**
   * Reads the deviceUniqueId property the same way, so its failures also surface as
   * IllegalStateException.
   */
  private static byte[] readDeviceId(DrmHandle drm) {
    try {
      final long tick = Clock.now();
      final byte[] deviceId = drm.getPropertyByteArray("deviceUniqueId");
      Log.debug(TAG, "MediaDrm deviceId:took: %s ms ", Clock.now() - tick);
      return deviceId;
    } catch (Throwable throwable) {
      throw new IllegalStateException(throwable);
    }
  }

  public DrmIdRetriever(SecurityLevel securityLevel) {
    this.securityLevel = securityLevel;
  }

  private static String TAG = "nf_esn_widevineSupport";
}
