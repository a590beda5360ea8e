/*
 * Selects a non-null __typename and, only when it equals PinotHawkinsButton, the selections
 * returned by CpuFrequencyMetricsCollector.getMetric(). getMetric hands back the same prebuilt
 * list on every call and is exposed to Java as a static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object PinotHawkinsButtonFields {
    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            "PinotHawkinsButton",
            listOf("PinotHawkinsButton")
        ).selections(CpuFrequencyMetricsCollector.getMetric()).build()
    )

    @JvmStatic
    @JvmName("getMetric")
    fun getMetric(): List<CompiledSelection> = metrics
}
