/*
 * Keeps the ID scalar declaration in a private value and hands it out through a getter, so every
 * read of GraphQLID.type returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLID {
  public companion object {
    /**
     * This maps the GraphQL ID scalar to kotlin.String on the Kotlin side.
     */
    private val definition: CustomScalarType =
        CustomScalarType("ID",
          "kotlin.String")

    public val type: CustomScalarType
      get() = definition
  }
}
