/*
 * getDeviceName prefers the name that initialize stored in deviceInfo, and otherwise builds one
 * from Build. from picks the form factor from the resource configuration.
 */
package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * The device's model name as the ESN and the logs give it: manufacturer and model, upper case,
 * only letters, digits and '_'.
 */
object DeviceIdentity {
    /** The device as the device auth agent describes it, once the user agent has started. */
    @Volatile
    var deviceInfo: com.netflix.mediaclient.service.deviceauth.DeviceInfo? = null
        private set

    @JvmStatic
    fun initialize(context: Context, info: com.netflix.mediaclient.service.deviceauth.DeviceInfo) {
        deviceInfo = info
    }

    /**
     * Example: manufacturer Maker and model Tab 7-x give MAKER_TAB 7-X, then MAKER_TAB_7_X,
     * because every character outside A-Z, 0-9 and '_' becomes '_'.
     */
    @JvmStatic
    fun getDeviceName(): String = deviceInfo?.deviceName
        ?: "${Build.MANUFACTURER}_${Build.MODEL}".uppercase().replace(Regex("[^A-Z0-9_]"), "_")

    /** The kind of device, as the SDK config asks for it: "tv", "tablet" or "phone". */
    @JvmStatic
    fun from(context: Context): FormFactor {
        val configuration = context.resources.configuration
        val id = when {
            // Television is checked first, so a TV with a wide screen is still tv. Otherwise 600
            // dp is the tablet threshold: 600 gives tablet and 599 gives phone.
            configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            configuration.smallestScreenWidthDp >= 600 -> "tablet"
            else -> "phone"
        }
        return FormFactor(id)
    }

    class FormFactor(val id: String)
}
