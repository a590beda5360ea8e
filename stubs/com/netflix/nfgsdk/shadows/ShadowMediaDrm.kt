/*
 * Stands for the device's DRM (Widevine) under Robolectric, which has none: there the platform's
 * MediaDrm answers with defaults (no scheme supported, no properties, no sessions), and the device
 * auth agent can make neither the device's ESN nor its crypto manager. This one supports the Widevine
 * scheme, gives the device's Widevine ids (a system id and a device unique id, the same for the whole
 * test run) and opens sessions; everything else stays Robolectric's. Registered for all tests in
 * src/test/resources/robolectric.properties.
 */
package com.netflix.nfgsdk.shadows

import android.media.MediaDrm
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaDrm::class)
class ShadowMediaDrm {
    @Implementation
    fun getPropertyString(name: String): String = if (name == "systemId") SYSTEM_ID else ""

    @Implementation
    fun getPropertyByteArray(name: String): ByteArray = if (name == "deviceUniqueId") DEVICE_UNIQUE_ID.copyOf() else ByteArray(0)

    /**
     * Never fails, though a device may throw NotProvisionedException.
     */
    @Implementation
    protected fun openSessionNative(securityLevel: Int): ByteArray =
        ByteBuffer.allocate(Long.SIZE_BYTES).putLong(sessions.incrementAndGet()).array()

    companion object {
        private val WIDEVINE: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        private const val SYSTEM_ID = "4464"
        private val DEVICE_UNIQUE_ID = "stand-in device".toByteArray()
        private val sessions = AtomicLong()

        // Only the UUID is compared; mimeType and securityLevel are ignored, though the platform
        // also checks them.
        @JvmStatic
        @Implementation
        protected fun isCryptoSchemeSupportedNative(uuid: ByteArray, mimeType: String?, securityLevel: Int): Boolean =
            ByteBuffer.wrap(uuid).let { UUID(it.long, it.long) } == WIDEVINE
    }
}
