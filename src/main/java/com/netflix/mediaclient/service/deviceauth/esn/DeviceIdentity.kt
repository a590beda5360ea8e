package com.netflix.mediaclient.service.deviceauth.esn

import android.os.Build

/**
 * The device's model name as the ESN and the logs give it: manufacturer and model, upper case,
 * only letters, digits and '_'.
 */
object DeviceIdentity {
    @JvmStatic
    fun getDeviceName(): String =
        "${Build.MANUFACTURER}_${Build.MODEL}".uppercase().replace(Regex("[^A-Z0-9_]"), "_")
}
