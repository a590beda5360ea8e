package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToVerticalVideoFeedAction {
  companion object {
    /**
     * Includes PinotPageNavigationInterface, unlike the deep-link and page-refresh actions.
     */
    private val TYPE: ObjectType = ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction").interfaces(listOf(PinotActionInterface.getType(), PinotBaseActionInterface.getType(), PinotPageNavigationInterface.type())).build()

    fun verticalVideoFeedAction(): ObjectType = TYPE
  }
}
