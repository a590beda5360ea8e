/*
 * Implements NetworkManager by passing each call unchanged to a NetworkHttpStack built from the
 * context; the queue name becomes the user agent argument of createRequestQueue.
 */
package com.netflix.mediaclient.net

import android.content.Context
import com.android.volley.Cache
import com.android.volley.Network

/**
 * The network manager of the platform: queues and connections come from the HTTP stack.
 */
class NetworkProviderFactory(context: Context) : NetworkManager {
    /**
     * Built once per factory, so both methods share one stack.
     */
    private val httpClientFactory: HttpClientFactory = NetworkHttpStack(context)

    override fun newRequestQueue(cache: Cache, network: Network, name: String) =
        httpClientFactory.createRequestQueue(cache, network, name)

    override fun openConnection(url: String, headers: Map<String, String>?, tag: Any?) =
        httpClientFactory.createConnection(url, headers, tag)
}
