package com.netflix.mediaclient.drm.api

/**
 * The DRM surface of API level 23 and later.
 */
interface MediaDrmApi23 : MediaDrmApi22
