/*
 * Gathers Apollo schema metadata in one companion: argument definitions built by name only, and
 * the Game object type with its interfaces. Pairs such as params1 and params2 are distinct
 * instances carrying the same argument name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class UnhandledErrorType {
  public companion object {
    public val params1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val params2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val context1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    public val context2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    public val taglineRequest: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("taglineRequest").build()

    /**
     * Listing five interfaces lets fragments on any of them match Game objects.
     */
    public val game: ObjectType = ObjectType.Builder("Game").interfaces(listOf(GameFirstInterfaceType.type,
        CommonInterfaceType.type, GameThirdInterfaceType.type, GameFourthInterfaceType.type,
        GameFifthInterfaceType.type)).build()
  }
}
