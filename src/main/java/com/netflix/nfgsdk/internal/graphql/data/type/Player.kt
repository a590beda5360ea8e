package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.N_2

class Player {
  companion object {
    /**
     * Describes an argument named "input", given no option besides its name.
     */
    val inputArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    val type: N_2 =
        N_2.a_2("NGPPlayer").b(listOf(PlayerInterface.type)).a()
  }
}
