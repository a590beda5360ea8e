/*
 * Holds only the Float scalar's declaration, built once and read as GraphQLFloat.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Declares the GraphQL Float scalar with kotlin.Double as its Kotlin class name.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
