/*
 * Adds the MediaDrmApi23 interface on top of the API 22 wrapper; all DRM calls are inherited
 * unchanged from PlatformMediaDrmApi18.
 */
package com.netflix.mediaclient.drm;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.netflix.mediaclient.drm.api.MediaDrmApi23;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.M)
public class PlatformMediaDrmApi23 extends PlatformMediaDrmApi22 implements MediaDrmApi23 {
  PlatformMediaDrmApi23(UUID uuid) throws UnsupportedSchemeException {
    super(uuid);
  }
}
