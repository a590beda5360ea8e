/*
 * Declares the GraphQL object type NGPLimitsExceededError for Apollo, built once from its name
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LimitsExceededErrorType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPLimitsExceededError")
                .build()
    }
}
