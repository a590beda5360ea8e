/*
 * Holds the device name and SDK level. current() reads both from the running device, and the
 * volatile esn slot stays null until a thread sets it.
 */
package com.netflix.mediaclient.service.deviceauth

import android.os.Build
import com.netflix.mediaclient.service.deviceauth.esn.DeviceIdentity

/**
 * What the device is: its name, OS level and, once made, its ESN.
 */
class DeviceInfo(val deviceName: String, val sdkVersion: Int) {
    @Volatile
    var esn: String? = null

    companion object {
        @JvmStatic
        fun current() = DeviceInfo(DeviceIdentity.getDeviceName(), Build.VERSION.SDK_INT)
    }
}
