package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDisplayPageAction {
  companion object {
    /**
     * Same three interfaces as the game-update and vertical-feed navigation actions.
     */
    private val TYPE: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction").interfaces(listOf(PinotActionInterface.getType(), PinotBaseActionInterface.getType(), PinotPageNavigationInterface.type())).build()

    fun displayPageAction(): ObjectType = TYPE
  }
}
