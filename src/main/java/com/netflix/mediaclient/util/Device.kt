package com.netflix.mediaclient.util

import com.netflix.mediaclient.service.deviceauth.esn.DeviceIdentity

/** The device's type as the ESN and the logs name it (manufacturer and model, see [DeviceIdentity]). */
object Device {
    /** The call form the crash reporter uses for the device type. */
    @JvmStatic
    fun putMetric(): String = DeviceIdentity.getDeviceName()
}
