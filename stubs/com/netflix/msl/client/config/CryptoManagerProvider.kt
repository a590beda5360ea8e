/*
 * Stand-in for the message security layer (MSL) client library, which the maker does not publish in a
 * registry: the device's DRM crypto, by security level, as the client library asks for it.
 */
package com.netflix.msl.client.config

import com.netflix.msl.client.error.RestoreKeyFailedException
import com.netflix.msl.crypto.CryptoContext
import com.netflix.msl.crypto.MslEntity
import com.netflix.msl.keyexchange.KeyRequestData

interface CryptoManagerProvider {
    fun sign(ctx: CryptoContext, requestEntity: MslEntity, bytes: ByteArray): ByteArray

    fun decrypt(ctx: CryptoContext, masterToken: MslEntity, encrypted: ByteArray, out: ByteArray): ByteArray

    fun encrypt(ctx: CryptoContext, masterToken: MslEntity, decrypted: ByteArray, out: ByteArray): ByteArray

    fun updateKeyResponse(keyRequestData: KeyRequestData, response: ByteArray, keyxResponse: MslEntity, keyxData: MslEntity): CryptoContext

    fun verify(ctx: CryptoContext, entity: MslEntity, data: ByteArray, signature: ByteArray): Boolean

    fun releaseCryptoSession(cryptoSessionId: CryptoContext)

    @Throws(RestoreKeyFailedException::class)
    fun restoreCryptoSession(keyxData: MslEntity): CryptoContext

    fun name(): String
}
