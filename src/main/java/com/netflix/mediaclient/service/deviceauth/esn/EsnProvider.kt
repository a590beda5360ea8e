/*
 * The ESN, its prefix and the device id it is made from, plus an override that can replace the ESN
 * and the ESN seen at the last start.
 */
package com.netflix.mediaclient.service.deviceauth.esn

/**
 * The device's ESN (its identity towards the servers) and what it is made from.
 */
interface EsnProvider {
    /** The ESN in use: the override when one is set, else the one made from the device's ids. */
    fun getEsn(): String

    fun getEsnPrefix(): String

    fun getDeviceId(): ByteArray

    /**
     * Null removes the override.
     */
    fun setEsnOverride(esn: String?)

    /** The ESN that this device had at its last start, when it was another one. */
    fun getPreviousEsn(): String?

    /** The running platform's ESN: `EsnProvider.getEsn()` (EsnProviderPlatform.kt, with the platform). */
    companion object
}
