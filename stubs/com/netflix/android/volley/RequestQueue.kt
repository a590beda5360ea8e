/*
 * Stand-in for the maker's fork of Volley (com.netflix.android.volley), which no registry serves: its
 * RequestQueue is Volley's (com.android.volley, served) with a constructor that also takes the queue's
 * name and a network monitor. Everything else is Volley's own.
 */
package com.netflix.android.volley

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.ResponseDelivery
import com.netflix.mediaclient.net.NetworkMonitor

class RequestQueue(
    cache: Cache,
    network: Network,
    threadPoolSize: Int,
    delivery: ResponseDelivery,
    val name: String,
    val networkMonitor: NetworkMonitor,
) : com.android.volley.RequestQueue(cache, network, threadPoolSize, delivery)
