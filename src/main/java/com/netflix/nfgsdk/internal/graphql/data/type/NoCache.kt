/*
 * Exposes the Apollo ObjectType for NGPSdkConfig, built once and returned by getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NoCache {
  companion object getMetric {
    private val sdkConfig: ObjectType = ObjectType.Builder("NGPSdkConfig").build()

    fun getMetric() = sdkConfig
  }
}
