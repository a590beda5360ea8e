/*
 * A single-method contract for handing data requests, null included, to a queue.
 */
package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Queues data requests; false when the request was not queued.
 */
interface NetflixDataRequestSender {
    fun addRequest(request: NetflixDataRequest?): Boolean
}
