/*
 * Exposes a schema interface type descriptor through its companion object. Other type classes,
 * such as PreferredLanguageSetCached, list it among their interfaces. Two private argument
 * definitions sit beside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class PlayerStateEvent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()

    private val firstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first").build()

    private val afterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after").build()
  }
}
