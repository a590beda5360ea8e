package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class CpuMetricsCollector(
    val typename: String,
    val value: String?,
) : G_2 {
    /**
     * Prints typename as __typename, the GraphQL field it holds.
     */
    override fun toString(): String =
        "LocalizedStringFields(__typename=$typename, value=$value)"

}
