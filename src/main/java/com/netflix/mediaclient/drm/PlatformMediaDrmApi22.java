/*
 * Adds the MediaDrmApi22 interface to the API 18 wrapper without new behavior, so every call still
 * goes to the inherited MediaDrm methods.
 */
package com.netflix.mediaclient.drm;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.netflix.mediaclient.drm.api.MediaDrmApi22;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class PlatformMediaDrmApi22 extends PlatformMediaDrmApi18 implements MediaDrmApi22 {
  PlatformMediaDrmApi22(UUID uuid) throws UnsupportedSchemeException {
    super(uuid);
  }
}
