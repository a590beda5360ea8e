/*
 * Defines the union NGPLogoutOutcome over two members, the value of DiskBasedCache.getMetric.set()
 * and LogoutFailure.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * NGPLogoutOutcome
 */
class LogoutOutcome {
  companion object Type {
    val type: UnionType = UnionType("NGPLogoutOutcome",
        DiskBasedCache.getMetric.set(), LogoutFailure.type)
  }
}
