/*
 * Stand-in for the message security layer (MSL) client library, which the maker does not publish in a
 * registry: a boot key that the client is configured with, its type and the set it belongs to.
 */
package com.netflix.msl.client.config

class MslKey(val type: KeyType, val keyMaterial: String, val keyId: KeyId) {
    enum class KeyType { ECC, RSA }

    enum class KeyId { SHARKBOOT, SHARKBOOT_TEST }
}
