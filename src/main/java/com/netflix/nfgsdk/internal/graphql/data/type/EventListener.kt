package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

// Type: Uri
class EventListener {
  companion object diff {
    /**
     * The Uri scalar maps to kotlin.Any, so callers get untyped values.
     */
    private val set: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")

    fun set(): CustomScalarType {
        return set
    }
  }
}
