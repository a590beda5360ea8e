/*
 * Wraps a queued request in a (Throwable?) -> Unit callback that cancels it whatever the cause,
 * null included.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

/**
 * Cancels the queued request when the coroutine that waits for it is cancelled.
 */
internal class RequestCancelHandler(private val request: NetflixApolloMslVolleyRequest) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = request.cancel()
}
