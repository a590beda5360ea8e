/*
 * Lets MSL run its cryptography inside the device DRM. A session is opened from a key response or
 * restored from stored keys, and its CryptoContext goes to every sign, verify, encrypt and decrypt
 * call until releaseCryptoSession closes it. suspend drops the DRM, restore reopens it, and
 * isSuspended tells which state holds.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.client.error.RestoreKeyFailedException
import com.netflix.msl.crypto.CryptoContext
import com.netflix.msl.crypto.MslEntity
import com.netflix.msl.keyexchange.KeyRequestData

/**
 * The device's DRM crypto at one security level: crypto sessions whose keys the DRM holds, and
 * sign, verify, encrypt and decrypt with them.
 */
interface CryptoManager {
    fun sign(ctx: CryptoContext, entity: MslEntity, data: ByteArray): ByteArray

    fun decrypt(ctx: CryptoContext, masterToken: MslEntity, encrypted: ByteArray, out: ByteArray): ByteArray

    fun encrypt(ctx: CryptoContext, masterToken: MslEntity, decrypted: ByteArray, out: ByteArray): ByteArray

    /** Opens a session with the keys of the key response; its key set id is kept in the context. */
    fun updateKeyResponse(keyRequestData: KeyRequestData, response: ByteArray): CryptoContext

    fun verify(ctx: CryptoContext, entity: MslEntity, data: ByteArray, signature: ByteArray): Boolean

    fun releaseCryptoSession(ctx: CryptoContext)

    @Throws(RestoreKeyFailedException::class)
    fun restoreCryptoSession(keyxData: MslEntity): CryptoContext

    fun getKeyRequestData(): KeyRequestData?

    fun getSecurityLevel(): SecurityLevel

    fun init()

    fun suspend()

    fun isSuspended(): Boolean

    fun restore()

    /**
     * The factory calls onDrmError or onDrmReady once per create.
     */
    interface Callback {
        fun onDrmReady()

        fun onDrmError(status: Status)

        fun onDrmResourceReclaimed()
    }
}
