/*
 * Holds Apollo compile-time definitions: the sectionVersion, first and after argument definitions,
 * and the PinotListSection object type with its three interfaces, all built once when the
 * companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class SocialPlayerRowPresented {
  companion object putMetric {
    /**
     * JvmName renames only the getter that Java code sees; Kotlin callers still use the property
     * name.
     */
    @get:JvmName("CompositeMetrics")
    val sectionVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sectionVersion").build()
    @get:JvmName("putMetric")
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    @get:JvmName("getMetric")
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
    @get:JvmName("diff")
    val pinotListSection: ObjectType = ObjectType.Builder("PinotListSection").interfaces(listOf(failedExclusiveAction.set.putMetric(),
        reportOnStartSession.CompositeMetrics.getMetric(),
        PlayerStateEvent.type)).build()
  }
}
