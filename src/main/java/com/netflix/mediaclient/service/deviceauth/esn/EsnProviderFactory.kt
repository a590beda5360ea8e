/*
 * create reads the loaded Widevine ids and builds the ESN from the prefix, the device name, the
 * SDK level and a shortened SHA-256 digest. It then returns a provider over that ESN. The provider
 * keeps a saved override, which wins over the built ESN. Both creating the provider and changing
 * the override write the ESN in use to deviceInfo and to the saved ESN preference.
 */
package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import android.os.Build
import com.netflix.mediaclient.service.deviceauth.DeviceInfo
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineIdProvider
import com.netflix.mediaclient.util.PreferenceUtils
import java.security.MessageDigest

/**
 * Makes the device's ESN from its Widevine ids: the prefix, the device name, and a digest of the
 * system id and device unique id. The ESN is saved, for the logs and for ESN migration.
 */
class EsnProviderFactory(
    private val context: Context,
    private val deviceInfo: DeviceInfo,
    private val widevineIds: WidevineIdProvider,
) {
    fun create(): EsnProvider {
        // loadWidevineIds must have run first; otherwise create throws.
        val deviceId = widevineIds.deviceId ?: throw IllegalStateException("Widevine ids are not loaded")
        // The digest is 32 bytes, which is 64 upper-case hex digits; only the first 40 are kept.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((widevineIds.systemId ?: "").toByteArray() + deviceId)
            .joinToString("") { "%02X".format(it) }
            .take(HASH_LENGTH)
        val prefix = "$ESN_PREFIX-${widevineIds.securityLevel.widevineLevel}"
        // Example: with prefix P, name MAKER_TAB_7_X, SDK 33 and digest D, the ESN is
        // P-MAKER_TAB_7_X-33-D.
        val madeEsn = "$prefix-${DeviceIdentity.getDeviceName()}-${Build.VERSION.SDK_INT}-$digest"
        // This is read before the also block saves the new ESN. A saved ESN equal to the built one
        // gives null. An override saved at the last start also comes back here as the previous
        // ESN.
        val previousEsn = PreferenceUtils.getStringPref(context, ESN_PREF, null)?.takeIf { it != madeEsn }
        return object : EsnProvider {
            private var override: String? = PreferenceUtils.getStringPref(context, ESN_OVERRIDE_PREF, null)

            override fun getEsn(): String = override ?: madeEsn

            override fun getEsnPrefix(): String = prefix

            override fun getDeviceId(): ByteArray = deviceId

            override fun getPreviousEsn(): String? = previousEsn

            /**
             * With null, getEsn falls back to the built ESN, and that is what gets saved.
             */
            override fun setEsnOverride(esn: String?) {
                override = esn
                PreferenceUtils.putStringPref(context, ESN_OVERRIDE_PREF, esn)
                deviceInfo.esn = getEsn()
                PreferenceUtils.putStringPref(context, ESN_PREF, getEsn())
            }
        }.also {
            deviceInfo.esn = it.getEsn()
            PreferenceUtils.putStringPref(context, ESN_PREF, it.getEsn())
        }
    }

    companion object {
        private const val ESN_PREFIX = "NFANDROIDGAME"
        private const val HASH_LENGTH = 40
        const val ESN_PREF = "nf_drm_esn"
        private const val ESN_OVERRIDE_PREF = "nf_drm_esn_override"
    }
}
