/*
 * Declares the device identity contract that the device auth agent implements, and the callbacks
 * that MSL response handling uses to pass it new device id and SSO tokens.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/**
 * What the device auth agent keeps of the device's identity towards the servers, and the tokens that
 * MSL responses hand it.
 */
interface DeviceAuth {
    /** The device id token that the servers issued, or null. */
    fun getDeviceId(): String?

    fun getEsnProvider(): EsnProvider

    fun getVerifyMode(): DeviceIdVerifyMode

    fun isEsnMigrationNeeded(): Boolean

    fun onSsoTokenReceived(token: String)

    fun onDeviceIdReceived(deviceId: String)
}
