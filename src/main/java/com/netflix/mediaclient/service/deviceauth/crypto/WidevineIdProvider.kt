/*
 * loadWidevineIds reads both ids through a new DrmIdRetriever at the provider's security level and
 * keeps them. Until a load has succeeded, both ids stay null. The ESN factory also reads the
 * security level, for the ESN prefix.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.service.deviceauth.drm.DrmIdRetriever
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException

/**
 * The device's Widevine ids (system id and device unique id), read once from the DRM.
 */
class WidevineIdProvider(val securityLevel: SecurityLevel) {
    var systemId: String? = null
        private set
    var deviceId: ByteArray? = null
        private set

    @Throws(UnsupportedSchemeException::class, WidevineNotSupportedException::class, WidevinePluginBadStateException::class)
    fun loadWidevineIds() {
        val retriever = DrmIdRetriever(securityLevel)
        // If retrieve throws, the ids keep their earlier values, because they are set only after
        // it returns.
        retriever.retrieve()
        systemId = retriever.drmSystemId
        deviceId = retriever.drmDeviceId
    }
}
