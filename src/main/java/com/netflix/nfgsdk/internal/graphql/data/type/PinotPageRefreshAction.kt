/*
 * Describes PinotPageRefreshAction as an object type implementing both Pinot action interfaces,
 * but not page navigation.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPageRefreshAction {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("PinotPageRefreshAction").interfaces(listOf(PinotActionInterface.getType(), PinotBaseActionInterface.getType())).build()

    fun pageRefreshAction(): ObjectType = TYPE
  }
}
