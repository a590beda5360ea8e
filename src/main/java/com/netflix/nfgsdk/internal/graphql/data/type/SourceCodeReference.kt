/*
 * Declares the Apollo object type UPIHandleUnavailable, whose sole interface is the one
 * NGPErrorOutcome exposes as metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SourceCodeReference {
  companion object diff {
    @get:JvmName("CompositeMetrics")
    val upiHandleUnavailable: ObjectType =
        ObjectType.Builder("UPIHandleUnavailable").interfaces(listOf(NGPErrorOutcome.metric)).build()
  }
}
