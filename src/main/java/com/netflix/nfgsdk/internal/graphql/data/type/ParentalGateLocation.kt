/*
 * Registers the GraphQL object type UPIHandle, which has no declared interfaces, as a shared
 * schema constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ParentalGateLocation {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIHandle").build()
  }
}
