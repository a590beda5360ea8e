/*
 * Declares the GraphQL object type NGPPlayer_HandleSuggestionsPoolExhaustedError with no
 * interfaces, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerHandleSuggestionsPoolExhaustedErrorType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError").build()
  }
}
