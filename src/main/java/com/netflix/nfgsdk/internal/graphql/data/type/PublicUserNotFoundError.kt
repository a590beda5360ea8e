package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Error type to indicate the public user is not found
 */
class PublicUserNotFoundError {
    companion object {
        /**
         * Implementing NGPErrorOutcome lets fragments on NGPErrorOutcome match this error.
         */
        val type = ObjectType.Builder("NGPPublicUserNotFoundError").interfaces(listOf(
      NGPErrorOutcome.metric,
    )).build()
    }
}
