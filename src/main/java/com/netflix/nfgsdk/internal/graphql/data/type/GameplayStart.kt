/*
 * Exposes through set a cached Apollo ObjectType that declares two interfaces, endSession.type and
 * Command.type, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayStart {
  companion object diff {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment").interfaces(listOf(endSession.type, Command.type)).build()

    fun set(): ObjectType = metric
  }
}
