package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * GraphQL union type `NGPCreateGamingWebSocketAccessTokenOutcome`.
 */
internal class RequestQueue {
  /**
   * Outcomes of this union can only be Success or Failure.
   */
  companion object {
    /**
     * The [UnionType] definition of this type, with its member types.
     */
    val definition: UnionType = UnionType("NGPCreateGamingWebSocketAccessTokenOutcome",
      GamingWebSocketAccessTokenSuccessType.type, CreateGamingWebSocketAccessTokenFailure.type
    )
  }
}
