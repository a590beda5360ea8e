package com.netflix.mediaclient.drm.api

/**
 * The DRM surface of API level 22 and later.
 */
interface MediaDrmApi22 : MediaDrmApi
