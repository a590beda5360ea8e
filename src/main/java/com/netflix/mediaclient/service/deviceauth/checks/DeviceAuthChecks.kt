package com.netflix.mediaclient.service.deviceauth.checks

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.NetworkUtils

/** What the error screen asks about a failed device authorization. */
object DeviceAuthChecks {
    /**
     * Whether the device authorization failed for want of a network: its status is a network
     * failure, or the device has no connection now.
     */
    @JvmStatic
    fun isNetworkError(context: Context?, statusCode: StatusCode): Boolean =
        statusCode.isNetworkError() || !NetworkUtils.isNetworkConnected(context)
}
