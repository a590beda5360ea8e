package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves the field out of the request, which differs from sending an explicit null.
 */
data class ClearCacheRequest(
  val payload: Optional<String?> = Optional.Absent
) {
  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String = "NGPLinks_GenerateLinkInput(payload=$payload)"
}
