/*
 * Builds the Apollo object type PinotGallerySection with three interfaces, plus the argument
 * definitions first, sectionVersion and after, each carrying only its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ShouldEnablePlayerAttribution {
  companion object {
    val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    /**
     * Shares failedExclusiveAction and PlayerStateEvent with SignInSucceeded's type and adds
     * reportOnStartSession between them.
     */
    val type: ObjectType = ObjectType.Builder("PinotGallerySection").interfaces(
        listOf(failedExclusiveAction.type,
            reportOnStartSession.type, PlayerStateEvent.type)
    ).build()
  }
}
