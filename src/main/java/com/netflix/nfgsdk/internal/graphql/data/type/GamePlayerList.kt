/*
 * Holds one Apollo ObjectType with no interfaces, built when the companion loads and returned by
 * getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamePlayerList {
  companion object putMetric {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("SSOTokenNotRenewed").build()

    fun getMetric(): ObjectType = metric
  }
}
