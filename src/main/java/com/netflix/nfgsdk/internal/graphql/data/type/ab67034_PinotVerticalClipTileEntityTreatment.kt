package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * ab67034_PinotVerticalClipTileEntityTreatment
 */
class ab67034_PinotVerticalClipTileEntityTreatment {
  companion object Type {
    /**
     * Implements three schema interfaces, so a fragment on any of them matches this type.
     */
    val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment").interfaces(listOf(
        endSession.type, flushPriorityEvent.getMetric.set(),
        Command.type, )).build()
  }
}
