/*
 * Caches an Apollo ObjectType whose only interface is endSession.type, and returns that instance
 * from getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamerProfileIdAccess {
  companion object set {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment").interfaces(listOf(endSession.type)).build()

    fun getMetric(): ObjectType = metric
  }
}
