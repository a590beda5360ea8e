/*
 * Apollo descriptor for the GraphQL object type NGPLimits, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Limits {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimits").build()
  }
}
