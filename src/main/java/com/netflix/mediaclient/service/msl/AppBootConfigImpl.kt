/*
 * Gives the MSL client fixed app-boot settings: 3 retries 1000 ms apart, no plain-HTTP boot, and
 * boot keys chosen by whether device authentication is in TEST mode.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager
import com.netflix.mediaclient.service.deviceauth.DeviceAuthMode
import com.netflix.msl.client.config.AppBootConfig
import com.netflix.msl.client.config.BootKeys

class AppBootConfigImpl(private val context: Context) : AppBootConfig {
    /**
     * Read again on every access, so a change of mode affects the next getMslBootKeys call.
     */
    private val isTest: Boolean
        get() {
            val deviceAuthMode = DeviceAuthManager.getMode(context)
            return deviceAuthMode == DeviceAuthMode.TEST
        }

    override fun getNumberOfRetriesOnFailure(): Int = APPBOOT_NUM_RETRIES

    override fun getDelayOnAppBootRetriesInMs(): Int = APPBOOT_RETRY_DELAY_MS

    override fun isAppbootOverHttpSupported(): Boolean = false

    val isAppbootOverHttpsSupported: Boolean
        get() = true

    override fun getMslBootKeys(): BootKeys = BootKeys(MslConstants.getMslAppBootEccKey(isTest))

    companion object {
        private const val APPBOOT_NUM_RETRIES = 3
        private const val APPBOOT_RETRY_DELAY_MS = 1000
    }
}
