/*
 * Builds the Apollo object type PinotSectionEdge with one interface, the same
 * failedExclusiveAction one that PinotListSection lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventCompleted {
  companion object getMetric {
    @get:JvmName("set")
    val pinotSectionEdge: ObjectType =
        ObjectType.Builder("PinotSectionEdge").interfaces(listOf(failedExclusiveAction.set.putMetric())).build()
  }
}
