/*
 * Runs Apollo HTTP requests by wrapping each one in a NetflixApolloMslVolleyRequest and handing it
 * to the request sender. It then suspends until RequestCallback resumes the call with a response
 * or an error.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException

class MslNetworkExecutor(
  private val sender: NetflixDataRequestSender,
) : HttpEngine {
  override suspend fun execute(request: HttpRequest): HttpResponse =
    suspendCancellableCoroutine { c ->
      val callback = RequestCallback(c)
      val volleyRequest = NetflixApolloMslVolleyRequest(request, callback)
      val added = sender.addRequest(volleyRequest)

      // A rejected request is never sent, so the callback is failed at once and the caller gets an
      // ApolloNetworkException.
      if (!added) {
        callback.onError(
          IOException(
            "Could not add to queue, likely sending when profile not ready?",
          ),
        )
      }

      // If the coroutine is cancelled, RequestCancelHandler receives the Volley request.
      c.invokeOnCancellation(RequestCancelHandler(volleyRequest))
    }

  override fun dispose() {}
}
