package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class CpuFrequencyMetricsCollectorInitializer(
    val value: String?,
) : G_2 {
    /**
     * Logs show the GraphQL name LocFormattedValue, not this class name.
     */
    override fun toString(): String =
        "LocFormattedValue(value=$value)"

}
