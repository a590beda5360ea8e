package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class NetworkDispatcher {
  companion object CompositeMetrics {
    /**
     * Declares the GraphQL DateTime scalar with kotlin.Any as its Kotlin class name.
     */
    private val metricType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")

    fun getMetric() = metricType
  }
}
