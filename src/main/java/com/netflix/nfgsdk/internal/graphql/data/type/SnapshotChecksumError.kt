/*
 * Declares the Apollo object type NGPProgress_SnapshotChecksumError and registers it as
 * implementing the interface held in NGPErrorOutcome.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SnapshotChecksumError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError")
                .interfaces(listOf(NGPErrorOutcome.metric)).build()
    }
}
