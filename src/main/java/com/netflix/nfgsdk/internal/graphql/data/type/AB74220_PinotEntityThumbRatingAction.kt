/*
 * Builds one Apollo ObjectType named AB74220_PinotEntityThumbRatingAction when the companion
 * object initializes. It declares three implemented interfaces, and getType returns that same
 * instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class AB74220_PinotEntityThumbRatingAction {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("AB74220_PinotEntityThumbRatingAction")
        .interfaces(listOf<InterfaceType>(PinotBaseAction.getType(),
        ValidateInput.type,
        SelectProfileCommand.unifiedEntityAction)).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
