/*
 * Offers two calls only: a named request queue from a cache and a network, and an MSL Connection
 * to a URL string, which may throw IOException.
 */
package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.netflix.msl.client.d.Connection
import java.io.IOException

/**
 * The network agent's source of request queues and of the connections that MSL messages go over.
 */
interface NetworkManager {
    fun newRequestQueue(cache: Cache, network: Network, name: String): RequestQueue

    @Throws(IOException::class)
    fun openConnection(url: String, headers: Map<String, String>?, tag: Any?): Connection
}
