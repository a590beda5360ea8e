/*
 * Declares the Uri scalar under the Kotlin class name Url, with only the companion's type defined.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

// Type: Uri
class Url {
  companion object {
    /**
     * The Uri scalar maps to kotlin.Any, so callers get untyped values.
     */
    val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
