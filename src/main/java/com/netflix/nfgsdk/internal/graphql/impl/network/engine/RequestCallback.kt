/*
 * Bridges Volley response callbacks back into the suspended Apollo call. Each outcome resumes the
 * continuation created in MslNetworkExecutor.execute, so only one callback may fire per request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RequestCallback internal constructor(
  private val continuation: CancellableContinuation<HttpResponse>,
) : NetflixApolloMslVolleyRequest.ResponseCallback {
  /**
   * Transport failures reach Apollo as an ApolloNetworkException that keeps the IOException as its
   * cause.
   */
  override fun onError(e: IOException) {
    continuation.resumeWithException(
      ApolloNetworkException("Failed to execute GraphQL http network request", e),
    )
  }

  override fun onResponse(
    statusCode: Int,
    headers: List<HttpHeader>,
    bodySource: BufferedSource?,
  ) {
    // A missing body fails the call whatever the status: for example, statusCode 204 with a null
    // bodySource raises a NullPointerException.
    if (bodySource == null) {
      continuation.resumeWithException(
        NullPointerException("bodySource was null, statusCode = $statusCode"),
      )
    } else {
      continuation.resume(
        HttpResponse.Builder(statusCode)
          .body(bodySource)
          .headers(headers)
          .build(),
      )
    }
  }
}
