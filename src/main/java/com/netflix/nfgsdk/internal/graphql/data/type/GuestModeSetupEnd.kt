/*
 * Builds an Apollo InterfaceType, not an ObjectType, when the companion loads, and returns it from
 * diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class GuestModeSetupEnd {
  companion object set {
    private val metric = com.apollographql.apollo.api.InterfaceType.Builder("PinotPageTrackingInfo").build()

    fun diff(): InterfaceType = metric
  }
}
