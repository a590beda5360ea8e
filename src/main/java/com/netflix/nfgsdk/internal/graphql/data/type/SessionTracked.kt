/*
 * Builds the Apollo object type PinotTallPanelEntityTreatment with the same endSession and Command
 * interfaces as ServePlayerAutoGenHandle.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionTracked {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTallPanelEntityTreatment").interfaces(
        listOf(endSession.type, Command.type)
    ).build()
  }
}
