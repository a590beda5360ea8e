/*
 * Holds the NGPPlayer object type, declared as implementing SocialNode, together with a compiled
 * argument definition named input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Player {
  companion object {
    val inputArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    val type: ObjectType =
        ObjectType.Builder("NGPPlayer").interfaces(listOf(SocialNode.type)).build()
  }
}
