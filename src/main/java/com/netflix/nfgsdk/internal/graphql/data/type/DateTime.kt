/*
 * Holds only the DateTime scalar's declaration, built once in the companion and read as
 * DateTime.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DateTime {
  companion object {
    /**
     * Declares the GraphQL DateTime scalar with kotlin.Any as its Kotlin class name.
     */
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
