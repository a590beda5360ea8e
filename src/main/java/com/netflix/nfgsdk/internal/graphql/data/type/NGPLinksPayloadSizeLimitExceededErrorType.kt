package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinksPayloadSizeLimitExceededErrorType {
  companion object Provider {
    /**
     * Implements ErrorOutcome, so it can be handled as a links error.
     */
    val type: ObjectType = ObjectType.Builder("NGPLinks_PayloadSizeLimitExceededError").interfaces(listOf(ErrorOutcomeType.type)).build()
  }
}
