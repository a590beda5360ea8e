/*
 * Apollo descriptor for the GraphQL interface type NGPSocial_Node.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SocialNode {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPSocial_Node").build()
  }
}
