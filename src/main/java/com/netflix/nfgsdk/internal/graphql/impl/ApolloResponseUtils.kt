package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo

fun <D : Operation.Data> ApolloResponse<D>.hasPermissionDenied(): Boolean {
  // Null errors or missing extensions count as no permission error.
  return errors?.any { error ->
    error.extensions?.get("errorType") == "PERMISSION_DENIED"
  } ?: false
}

// -3 for a permission error, null when there are no GraphQL errors but an exception is set, otherwise -1
fun <D : Operation.Data> ApolloResponse<D>.errorCode(): Int? = when {
  hasPermissionDenied() -> -3
  !hasErrors() && exception != null -> null
  else -> -1
}

fun <D : Operation.Data> ApolloResponse<D>.traceId(): String? {
  // Header name matches case-insensitively; null when HttpInfo or its headers are absent.
  return executionContext[HttpInfo]?.headers?.firstNotNullOfOrNull {
    if (it.name.equals("X-Netflix-TraceId", ignoreCase = true)) it.value else null
  }
}
