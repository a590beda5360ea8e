/*
 * Describes the BaseGame interface type, which extends Game, Entity and Node; it is built once,
 * and type() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BaseGame {
  companion object {
    private val value: InterfaceType = InterfaceType.Builder("BaseGame")
      .interfaces(listOf(Game.type(), Entity.type(),
      Node.type))
      .build()

    fun type(): InterfaceType = value
  }
}
