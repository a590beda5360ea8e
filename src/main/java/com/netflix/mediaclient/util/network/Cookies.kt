/*
 * Holds one nfvdid value in a volatile field, so a value set on one thread is seen by readers on
 * other threads; null clears it.
 */
package com.netflix.mediaclient.util.network

/**
 * The device cookie (nfvdid) that the SDK's servers set for this device, once one has been received;
 * the websocket sends it back when it connects.
 */
object Cookies {
    @Volatile
    private var nfvdid: String? = null

    @JvmStatic
    fun getNfvdid(): String? = nfvdid

    @JvmStatic
    fun setNfvdid(value: String?) {
        nfvdid = value
    }
}
