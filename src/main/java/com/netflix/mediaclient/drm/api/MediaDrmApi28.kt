package com.netflix.mediaclient.drm.api

/**
 * The DRM surface of API level 28 and later.
 */
interface MediaDrmApi28 : MediaDrmApi23
