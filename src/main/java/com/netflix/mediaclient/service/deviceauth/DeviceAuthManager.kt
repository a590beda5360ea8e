/*
 * Builds full URLs for API paths by joining the stored API endpoint and the path with exactly one
 * slash, and picks the auth mode from the stored environment. Every call reads preferences again,
 * so a changed endpoint takes effect on the next URL.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.service.webclient.ApiEndpoints
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.net.URL

/**
 * The endpoint registry of the network agent: each path on the API endpoint that the environment
 * provider gives.
 */
class DeviceAuthManager(private val clientContext: PlatformClientContext) : ApiEndpoints {
    private val context: Context get() = clientContext.context

    /**
     * Throws IllegalStateException through getApiEndpoint when no endpoint is stored, and
     * MalformedURLException when the joined text is not a URL.
     */
    override fun getUrl(path: String): URL = URL(getUri(path))

    /** A path with no leading slash (such as the gameplay events' "games/lifecycleevents") is joined with one. */
    override fun getUri(path: String): String =
        EnvironmentProvider.getApiEndpoint(context).removeSuffix("/") + "/" + path.removePrefix("/")

    override fun getApiUrl(path: String): URL = getUrl(path)

    companion object {
        /** Any environment but production authenticates in test mode. */
        @JvmStatic
        fun getMode(context: Context): DeviceAuthMode =
            if (EnvironmentProvider.getEnvironment(context) == Environment.PROD) DeviceAuthMode.PROD else DeviceAuthMode.TEST
    }
}
