/*
 * Builds the Apollo object type PinotRankedAppIconEntityTreatment with two interfaces, endSession
 * and Command, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ServePlayerAutoGenHandle {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(
        listOf(endSession.type, Command.type)
    ).build()
  }
}
