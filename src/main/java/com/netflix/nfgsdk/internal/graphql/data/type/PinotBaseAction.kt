/*
 * Exposes one Apollo InterfaceType for PinotBaseAction, which itself extends ValidateInput.
 * AB74220_PinotEntityThumbRatingAction lists it among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseAction {
  companion object {
    private val metric : InterfaceType = InterfaceType.Builder("PinotBaseAction")
        .interfaces(listOf(ValidateInput.type)).build()

    fun getType() : InterfaceType {
      return metric
    }
  }
}
