/*
 * Declares the GraphQL interface PinotCalloutsEntityContainer, with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotCalloutsEntityContainerType {
  companion object Provider {
    val type: InterfaceType = InterfaceType.Builder("PinotCalloutsEntityContainer").build()
  }
}
