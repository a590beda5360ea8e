/*
 * Builds a fresh JSON string on every call; nothing is cached.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build
import org.json.JSONObject

/**
 * What a web page that the SDK opens is told about the client: the game app's version, the SDK's
 * version and the device (as JSON).
 */
object ClientInfoUtils {
    /**
     * A null app version is written as JSON null rather than left out, so the key is always
     * present.
     */
    fun getClientInfo(context: Context): String =
        JSONObject()
            .put("appVersion", AppInfo.getAppVersion(context) ?: JSONObject.NULL)
            .put("sdkVersion", "1.10.0")
            .put("osVersion", Build.VERSION.RELEASE)
            .put("model", Build.MODEL)
            .toString()
}
