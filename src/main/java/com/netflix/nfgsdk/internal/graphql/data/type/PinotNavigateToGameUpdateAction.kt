package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToGameUpdateAction {
  companion object {
    /**
     * Built once per class load; gameUpdateAction() returns this same instance each call.
     */
    private val TYPE: ObjectType = ObjectType.Builder("PinotNavigateToGameUpdateAction").interfaces(listOf(PinotActionInterface.getType(), PinotBaseActionInterface.getType(), PinotPageNavigationInterface.type())).build()

    fun gameUpdateAction(): ObjectType = TYPE
  }
}
