/*
 * Builds JSON debug events for the logging client and flushes each one right after sending it. The
 * setters hold the device store blob, user state and device mod in the singleton until the next
 * SDK init event reads them, so they must be set before logSdkInit to appear in it. Any exception
 * while building or sending an event is caught, so a failed event is dropped without reaching the
 * caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugEventLogger {
    /**
     * Each of these three stays null until set, and a null one leaves its key out of the SDK init
     * event.
     */
    private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var userState: String? = null
    private var devMod: String? = null

    private const val NGP_USER_VERSION = "1.10.0+61.f0dab21d"

    @JvmStatic
    fun setDeviceIdStoreBlob(deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        this.deviceIdStoreBlob = deviceIdStoreBlob
    }

    @JvmStatic
    fun setUserState(userState: String?) {
        this.userState = userState
    }

    @JvmStatic
    fun setDeviceMod(deviceMod: String?) {
        this.devMod = deviceMod
    }

    @JvmStatic
    fun logSdkInit(context: Context, status: Status) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("type", DebugEventType.SdkInit.typeName())
            deviceIdStoreBlob?.let {
                // The blob is serialized to a JSON string by the shared converter and stored as a
                // string value, not as a nested object.
                jsonObj.put(
                    "deviceIdStore",
                    SystemMetricsLoggerDelegate.getJsonConverter().toJson(it)
                )
            }
            jsonObj.put("ngpUserVer", NGP_USER_VERSION)
            devMod?.let { jsonObj.put("devmod", it) }
            jsonObj.put("packageName", context.packageName)
            jsonObj.put("fingerPrint", Build.FINGERPRINT)
            jsonObj.put("android_api_level", Build.VERSION.SDK_INT)
            jsonObj.put("firstInstallTime", com.netflix.mediaclient.util.PackageUtils.getFirstInstallTime(context))
            jsonObj.put("upgradeTime", com.netflix.mediaclient.util.PackageUtils.getLastUpdateTime(context))
            // Stores the status code's numeric value rather than the status object.
            jsonObj.put("statusCode", status.getStatusCode().getValue())
            userState?.let { jsonObj.put("userState", it) }
            Logger.INSTANCE.logEvent(DebugEvent(jsonObj))
            Logger.INSTANCE.flush()
        } catch (e: Exception) {
            // swallow
        }
    }

    @JvmStatic
    fun logLogout(error: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("type", DebugEventType.Logout.typeName())
            jsonObj.put("reason", error)
            Logger.INSTANCE.logEvent(DebugEvent(jsonObj))
            Logger.INSTANCE.flush()
        } catch (e: Exception) {
            // swallow
        }
    }
}
