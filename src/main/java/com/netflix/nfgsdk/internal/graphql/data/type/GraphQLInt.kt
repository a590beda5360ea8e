/*
 * Holds only the Int scalar's declaration, built once and read as GraphQLInt.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Int
 */
class GraphQLInt {
  companion object {
    /**
     * Maps the GraphQL Int scalar to kotlin.Int using its fully qualified name.
     */
    val type: CustomScalarType = CustomScalarType("Int",
        "kotlin.Int")
  }
}
