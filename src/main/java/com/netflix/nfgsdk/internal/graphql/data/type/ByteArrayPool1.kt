/*
 * Defines the Apollo UnionType NGPLimitsResult, whose value is either the Limits type or the
 * LimitsExceededErrorType type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type definition for: NGPLimitsResult
class ByteArrayPool1 {
    companion object Selections {
        val type: UnionType = UnionType("NGPLimitsResult",
                Limits.type,
                LimitsExceededErrorType.type
        )
    }
}
