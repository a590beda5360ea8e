/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: a crypto session that a device's DRM holds for MSL (its session id and the key set it
 * was given), and the keys of that key set that an operation uses.
 */
package com.netflix.msl.crypto

class CryptoContext(val sessionId: ByteArray, var keySetId: ByteArray? = null)

class MslEntity(val keyId: ByteArray)
