/*
 * Holds only the Boolean scalar's declaration, built once and read as GraphQLBoolean.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    /**
     * Declares the GraphQL Boolean scalar with kotlin.Boolean as its Kotlin class name.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
