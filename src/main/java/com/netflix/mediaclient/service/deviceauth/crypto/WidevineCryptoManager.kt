/*
 * Backs CryptoManager with one lazily opened DRM handle. Every operation goes through drm(), which
 * opens and configures a handle when none is held, and sessions are looked up by the context's
 * session id. Opening a session is paired with providing or restoring keys, so a failure closes
 * the new session before the exception is rethrown.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.media.MediaDrm
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.drm.DrmFactory
import com.netflix.mediaclient.drm.api.MediaDrmApi
import com.netflix.mediaclient.drm.handle.DrmHandle
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.msl.client.error.RestoreKeyFailedException
import com.netflix.msl.crypto.CryptoContext
import com.netflix.msl.crypto.MslEntity
import com.netflix.msl.keyexchange.KeyRequestData

/**
 * The crypto of the device's Widevine DRM. Init opens and closes a session to learn that the DRM
 * answers; the DRM is released while suspended and opened again on restore.
 */
internal class WidevineCryptoManager(
    private val securityLevel: SecurityLevel,
    private val errorReporter: CryptoErrorReporter?,
) : CryptoManager {
    /**
     * Null before first use and while suspended. drm() fills it again, so any call after suspend
     * reopens the DRM without being asked.
     */
    private var drm: DrmHandle? = null

    /**
     * Only L3 is set through the securityLevel property; for L1 the DRM keeps its own level.
     */
    private fun drm(): DrmHandle = drm ?: DrmFactory.create(DrmHandle.WIDEVINE_SCHEME).also {
        if (securityLevel == SecurityLevel.WIDEVINE_L3) it.setPropertyString("securityLevel", securityLevel.widevineLevel)
        drm = it
    }

    /**
     * Each call fetches the context's crypto session with AES-CBC without padding as the cipher
     * and HMAC-SHA256 as the MAC.
     */
    private fun session(ctx: CryptoContext): MediaDrmApi.CryptoSession =
        drm().getCryptoSession(ctx.sessionId, CIPHER, MAC)

    override fun sign(ctx: CryptoContext, entity: MslEntity, data: ByteArray): ByteArray =
        session(ctx).sign(entity.keyId, data)

    override fun verify(ctx: CryptoContext, entity: MslEntity, data: ByteArray, signature: ByteArray): Boolean =
        session(ctx).verify(entity.keyId, data, signature)

    /** The IV comes first in the ciphertext. */
    override fun encrypt(ctx: CryptoContext, masterToken: MslEntity, decrypted: ByteArray, out: ByteArray): ByteArray =
        out + session(ctx).encrypt(masterToken.keyId, decrypted, out)

    /**
     * Unlike encrypt, the result is the session's output alone, and out is only passed to the
     * session.
     */
    override fun decrypt(ctx: CryptoContext, masterToken: MslEntity, encrypted: ByteArray, out: ByteArray): ByteArray =
        session(ctx).decrypt(masterToken.keyId, encrypted, out)

    /**
     * Opens a new session for each key response, and the returned context holds it until
     * releaseCryptoSession closes it.
     */
    override fun updateKeyResponse(keyRequestData: KeyRequestData, response: ByteArray): CryptoContext {
        val sessionId = drm().openSession()
        val keySetId = try { drm().provideKeyResponse(sessionId, response) } catch (e: Exception) { drm().closeSession(sessionId); throw e }
        return CryptoContext(sessionId, keySetId)
    }

    override fun releaseCryptoSession(ctx: CryptoContext) = drm().closeSession(ctx.sessionId)

    /**
     * Any failure, including opening the session, comes out as RestoreKeyFailedException wrapping
     * the cause. A session opened before restoreKeys fails is closed first.
     */
    @Throws(RestoreKeyFailedException::class)
    override fun restoreCryptoSession(keyxData: MslEntity): CryptoContext = try {
        val sessionId = drm().openSession()
        try { drm().restoreKeys(sessionId, keyxData.keyId) } catch (e: Exception) { drm().closeSession(sessionId); throw e }
        CryptoContext(sessionId, keyxData.keyId)
    } catch (e: Exception) {
        throw RestoreKeyFailedException(e)
    }

    /**
     * Always a new, empty KeyRequestData, never the null that the interface allows.
     */
    override fun getKeyRequestData(): KeyRequestData = KeyRequestData()

    override fun getSecurityLevel() = securityLevel

    /**
     * Proves that the DRM can open a session. On failure it reports MEDIA_DRM_FAILURE and
     * rethrows; on success it keeps the handle for later calls.
     */
    override fun init() {
        try {
            val drm = drm()
            drm.closeSession(drm.openSession())
        } catch (e: Exception) {
            errorReporter?.reportError(ErrorCategory.drm, StatusCode.MEDIA_DRM_FAILURE, e)
            throw e
        }
    }

    /**
     * Closes and forgets the handle. A second call does nothing, because the field is then null.
     */
    override fun suspend() {
        drm?.close()
        drm = null
    }

    override fun isSuspended() = drm == null

    /**
     * Only reopens the handle through drm(); no session open before suspend is brought back.
     */
    override fun restore() {
        drm()
    }

    companion object {
        private const val CIPHER = "AES/CBC/NoPadding"
        private const val MAC = "HmacSHA256"

        /**
         * Asks the platform whether the scheme is supported, without opening a DRM.
         */
        fun isSupported(): Boolean = MediaDrm.isCryptoSchemeSupported(DrmHandle.WIDEVINE_SCHEME)
    }
}
