/*
 * Holds only the String scalar's declaration, built once and read as GraphQLString.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    /**
     * Declares the GraphQL String scalar with kotlin.String as its Kotlin class name.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
