/*
 * Declares the Apollo object type UPIHandleConfiguration, implementing one interface obtained
 * through failedExclusiveAction.set.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatDbRecord {
  companion object getMetric {
    @get:JvmName("putMetric")
    val upiHandleConfiguration: ObjectType =
        ObjectType.Builder("UPIHandleConfiguration").interfaces(listOf(failedExclusiveAction.set.putMetric())).build()
  }
}
