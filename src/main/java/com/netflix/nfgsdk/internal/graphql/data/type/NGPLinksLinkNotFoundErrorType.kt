package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinksLinkNotFoundErrorType {
  companion object Provider {
    /**
     * Shares the ErrorOutcome interface with the payload size limit error type.
     */
    val type: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError").interfaces(listOf(ErrorOutcomeType.type)).build()
  }
}
