/*
 * Registers the GraphQL object type GrowthSupportUrl, which has no interfaces, as a shared
 * constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ParseError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("GrowthSupportUrl").build()
  }
}
