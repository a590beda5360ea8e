/*
 * Describes the PinotNavigateToDeepLinkInsideAppAction object type and records, through getType(),
 * that it implements the two Pinot action interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDeepLinkInsideAppAction {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction").interfaces(listOf(PinotActionInterface.getType(), PinotBaseActionInterface.getType())).build()

    fun deepLinkInsideAppAction(): ObjectType = TYPE
  }
}
