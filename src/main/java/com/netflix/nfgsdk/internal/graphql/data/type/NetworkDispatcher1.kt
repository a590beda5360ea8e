package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class NetworkDispatcher1 {
  companion object putMetric {
    /**
     * Declares the GraphQL Float scalar with kotlin.Double as its Kotlin class name.
     */
    private val getMetric: CustomScalarType = CustomScalarType("Float", "kotlin.Double")

    fun set() = getMetric
  }
}
