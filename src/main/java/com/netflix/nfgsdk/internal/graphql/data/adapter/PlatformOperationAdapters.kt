/*
 * Supplies the current platform game query's response adapter without field-by-field code. Data
 * forwards fromJson and toJson, through Kotlin's by delegation, to one ReflectiveAdapter built for
 * SystemMetricsLoggerDelegate.Data, which is created once when Data is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

// The response adapters of the platform operations whose adapters the tree holds only for other
// versions of their classes (CpuMetricsCollectorInitializer reads classes that
// SystemMetricsLoggerDelegate does not have): the answers are read by the operations' classes
// (ReflectiveAdapter).

/** The current platform game (NgpCurrentPlatformGame). */
object NgpCurrentPlatformGameQuery_ResponseAdapter {
  object Data : Adapter<SystemMetricsLoggerDelegate.Data> by ReflectiveAdapter(SystemMetricsLoggerDelegate.Data::class.java)
}
