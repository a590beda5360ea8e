/*
 * Declares custom scalar JSON, naming kotlin.Any as its Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class JsonAnyEncoding {
  companion object {
    val encoding: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
