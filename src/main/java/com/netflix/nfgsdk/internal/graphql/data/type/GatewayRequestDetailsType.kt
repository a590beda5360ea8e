/*
 * Holds the Apollo ObjectType for GatewayRequestDetails; the builder is given only the name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GatewayRequestDetailsType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GatewayRequestDetails").build()
  }
}
