/*
 * Holds one Apollo GraphQL object type, built once when the companion object loads, that
 * implements two interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollectorBuilder {
    companion object {
        val pinotContainerSection: ObjectType = ObjectType.Builder("AB71816_PinotContainerSection")
          .interfaces(listOf(failedExclusiveAction.type, reportOnStartSession.type))
          .build()
    }
}
