/*
 * Mirrors AbstractNetflixNetwork's four hooks as an interface, so an observer can take the same
 * calls in the same order: perform, headers, then a response or an error.
 */
package com.netflix.mediaclient.service.network

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError

/**
 * Sees each request that NetflixNetwork performs, its headers, and its response or error.
 */
interface NetworkInterceptor {
    fun onPerformRequest(request: Request<*>)

    fun onInjectHeaders(request: Request<*>, headers: MutableMap<String, String>)

    fun onDeliverNetworkResponse(request: Request<*>, networkResponse: NetworkResponse)

    fun onDeliverNetworkError(request: Request<*>, volleyError: VolleyError)
}
