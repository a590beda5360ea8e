/*
 * Gives Java and Kotlin a static way to get the current device's DeviceInfo from
 * DeviceInfo.current().
 */
package com.netflix.games.device

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.DeviceInfo

/**
 * The device that the SDK runs on.
 */
object DeviceInfoProvider {
    @JvmStatic
    fun getDeviceInfo(context: Context): DeviceInfo = DeviceInfo.current()
}
