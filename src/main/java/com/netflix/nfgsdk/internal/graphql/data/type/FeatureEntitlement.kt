/*
 * Holds the Apollo descriptor for the GraphQL object type NGPFeature_Entitlement, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureEntitlement {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlement").build()
  }
}
