/*
 * Declares the Apollo union type NGPSocial_AcknowledgeNotificationOutcome, whose value resolves to
 * one of the two member types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AcknowledgeNotificationOutcome {
    companion object {
        val type: UnionType = UnionType("NGPSocial_AcknowledgeNotificationOutcome",
                VolleyFileUtils.type,
                AcknowledgeNotificationError.type
        )
    }
}
