/*
 * Final API 28 variant that inherits every DRM call but ends the MediaDrm with close() instead of
 * release(), logging failures rather than throwing them.
 */
package com.netflix.mediaclient.drm;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.api.MediaDrmApi28;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.P)
public final class PlatformMediaDrmApi28 extends PlatformMediaDrmApi23 implements MediaDrmApi28 {
  PlatformMediaDrmApi28(UUID uuid) throws UnsupportedSchemeException {
    super(uuid);
  }

  @Override
  public final void release() {
    try {
      // A NullPointerException is logged with its own message and any other Exception with a
      // generic one, so release does not pass an Exception on to its caller.
      this.mediaDrm.close();
    } catch (NullPointerException e) {
      Log.error("nf_PlatformMediaDrmApi28", e, "Failed to close MediaDrm, Context may have been destroyed");
    } catch (Exception e) {
      Log.error("nf_PlatformMediaDrmApi28", e, "Unexpected error closing MediaDrm");
    }

  }
}
