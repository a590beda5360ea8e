/*
 * Every MediaDrmApi call goes straight to the wrapped api, and close calls its release, so a use
 * block frees the instance.
 */
package com.netflix.mediaclient.drm.handle

import com.netflix.mediaclient.drm.api.MediaDrmApi
import java.util.UUID

/**
 * An open DRM instance, closed (released) once its reads are done.
 */
class DrmHandle(private val api: MediaDrmApi) : MediaDrmApi by api, AutoCloseable {
    override fun close() = api.release()

    companion object {
        @JvmField
        val WIDEVINE_SCHEME: UUID = MediaDrmApi.SCHEME_UUID
    }
}
