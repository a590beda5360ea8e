/*
 * Base DRM collector fixed to the Widevine L3 level: the constructor always passes WIDEVINE_L3 to
 * the superclass, and the applySecurityLevel override forces L3.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppListener;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.WidevineDrm;

/**
 * DRM collector that is created with the {@link SecurityLevel#WIDEVINE_L3} security level.
 */
public final class WidevineL3Collector extends BaseDrmCollector {
  /**
   * Callers cannot choose the level here, and construction may throw UnsupportedSchemeException
   * from the superclass.
   */
  public WidevineL3Collector(Context context, DeviceAuthAgent deviceAuth,
      final MslClient.Callbacks mslClient, final DrmConfig config, final AppListener appListener) throws UnsupportedSchemeException {
    super(context, SecurityLevel.WIDEVINE_L3, deviceAuth, mslClient, config, appListener);
  }

  /**
   * Forces the Widevine L3 security level.
   */
  @Override
  protected final void applySecurityLevel() {
    Log.info(TAG, "Set security level L3...");
    WidevineDrm.forceL3(securityLevel);
  }
}
