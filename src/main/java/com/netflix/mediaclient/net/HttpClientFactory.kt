/*
 * Declares three sources of transport: a raw HttpURLConnection for a URL, an MSL Connection to a
 * URL string with optional headers and tag, and a Volley request queue built from a cache, a
 * network and a user agent.
 */
package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.netflix.android.volley.RequestQueue
import com.netflix.msl.client.d.Connection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Makes the HTTP connections and the request queues that the SDK sends its requests through.
 */
interface HttpClientFactory {
    @Throws(IOException::class)
    fun openConnection(url: URL): HttpURLConnection

    @Throws(IOException::class)
    fun createConnection(url: String, headers: Map<String, String>?, tag: Any?): Connection

    fun createRequestQueue(cache: Cache, network: Network, userAgent: String): RequestQueue
}
