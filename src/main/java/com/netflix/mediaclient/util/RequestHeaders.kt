/*
 * Fills a caller-owned header map in place with client, device and app-version values.
 * buildHeaders writes the request-specific entries, then calls addCommonHeaders so both sets land
 * in the same map, and returns that same map instance.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.ClientContextProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider

object RequestHeaders {
    @JvmStatic
    fun addCommonHeaders(context: Context, headers: MutableMap<String, String?>) {
        val formFactor = if (ScreenUtils.isTablet(context)) "tablet" else "phone"
        headers["X-Netflix.appVer"] = "1.10.0"
        headers["X-Netflix.androidApi"] = DeviceInfo.androidApiLevel()
        headers["X-Netflix.deviceFormFactor"] = formFactor
        headers["X-Netflix.ngpSdkVer"] = "1.10.0"
        headers["X-Netflix.deviceMemoryLevel"] = DeviceInfo.memoryLevel()
    }

    @JvmStatic
    fun buildHeaders(context: Context, headers: MutableMap<String, String?>, esnPrefix: String?, language: String?): MutableMap<String, String?> {
        val formFactor = if (ScreenUtils.isTablet(context)) "tablet" else "phone"
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        // Falls back to gamingSdk when there is no platform or its clientType is null.
        val clientType = platform?.clientType ?: "gamingSdk"
        val providedClientContext = ClientContextProvider.current()
        val subGameId: Number? = providedClientContext?.subGameId

        // esnPrefix is stored even when null, while accept-language and subGameId are added only
        // when present.
        headers["X-Netflix.esnPrefix"] = esnPrefix
        headers["X-Netflix.clientType"] = clientType
        // toInt truncates, so a subGameId of 7.9 is sent as 7.
        subGameId?.let { headers["X-Netflix.subGameId"] = "${it.toInt()}" }
        headers["X-Netflix.gameAppVer"] = AppInfo.getVersionName(context)
        headers["X-Netflix.gameBuildVer"] = AppInfo.getVersionCode(context)
        language?.let { headers["accept-language"] = it }
        headers["x-netflix.context.ui-flavor"] = "android_ngp"
        headers["x-netflix.context.os-version"] = DeviceInfo.androidApiLevel()
        headers["x-netflix.context.app-version"] = "1.10.0"
        headers["x-netflix.context.form-factor"] = formFactor
        addCommonHeaders(context, headers)

        return headers
    }
}
