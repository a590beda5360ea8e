/*
 * Keeps one process-wide current manager and hands it out through getInstance. Only the full
 * create sets it, and only after the manager's init succeeds. The level-only create makes a
 * separate manager with no error reporter and never changes the current one. The full create calls
 * exactly one callback: onDrmError when init throws, otherwise onDrmReady after publishing the
 * manager.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.deviceauth.DeviceAuth

/**
 * Makes the device's crypto managers; the one that the device auth agent made is the current one.
 */
object CryptoManagerFactory {
    /**
     * Volatile, so a manager published on the init thread is seen by getInstance on other threads.
     * A failed create leaves the previous value in place.
     */
    @Volatile
    private var current: CryptoManager? = null

    /** The current manager; throws until the device auth agent has made one. */
    @JvmStatic
    fun getInstance(): CryptoManager = current ?: throw IllegalStateException("No crypto manager yet")

    /** A manager at another security level, or null when the DRM cannot give one. */
    @JvmStatic
    fun create(level: SecurityLevel): CryptoManager? = try {
        WidevineCryptoManager(level, null).also { it.init() }
    } catch (e: Exception) {
        Log.e(TAG, "crypto manager at $level failed", e)
        null
    }

    /**
     * Makes the current manager at the device's security level and tells the callback whether the
     * DRM is ready.
     */
    @JvmStatic
    @Throws(UnsupportedSchemeException::class)
    fun create(
        context: Context,
        errorReporter: CryptoErrorReporter,
        deviceAuth: DeviceAuth,
        securityLevel: SecurityLevel,
        callback: CryptoManager.Callback,
    ) {
        // Throws instead of calling back, so the caller must catch UnsupportedSchemeException
        // itself.
        if (!WidevineCryptoManager.isSupported()) throw UnsupportedSchemeException("Widevine is not supported")
        val manager = WidevineCryptoManager(securityLevel, errorReporter)
        try {
            manager.init()
        } catch (e: Exception) {
            callback.onDrmError(CommonStatus.DRM_FAILURE)
            return
        }
        current = manager
        callback.onDrmReady()
    }

    private const val TAG = "nf_crypto_factory"
}
