package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class NetworkDispatcherNetworkDispatcherListener {
  companion object diff {
    /**
     * Declares the GraphQL String scalar with kotlin.String as its Kotlin class name.
     */
    private val set: CustomScalarType = CustomScalarType("String", "kotlin.String")

    fun CompositeMetrics() = set
  }
}
