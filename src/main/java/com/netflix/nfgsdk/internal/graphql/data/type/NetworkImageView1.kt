package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkImageView1 {
  companion object set {
    /**
     * Declares NGPPublicUserLookupError as implementing the interface from
     * onNetworkError.putMetric.putMetric().
     */
    private val metric: ObjectType =
        ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(onNetworkError.putMetric.putMetric())).build()

    fun set() = metric
  }
}
