package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Int
 */
class IntType {
  companion object Type {
    /**
     * Maps the GraphQL Int scalar to kotlin.Int using its fully qualified name.
     */
    val type: CustomScalarType = CustomScalarType("Int",
        "kotlin.Int")
  }
}
