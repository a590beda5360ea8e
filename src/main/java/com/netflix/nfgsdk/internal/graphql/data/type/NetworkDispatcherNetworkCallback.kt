package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class NetworkDispatcherNetworkCallback {
  companion object getMetric {
    /**
     * Declares the GraphQL Boolean scalar with kotlin.Boolean as its Kotlin class name.
     */
    private val diff: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    fun set() = diff
  }
}
