/*
 * Wraps one nullable string from a GraphQL fragment, and toString prints it labelled
 * LocFormattedValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class CpuFrequencyMetricsCollectorInitializer(
    val value: String?,
) : Fragment.Data {
    override fun toString(): String =
        "LocFormattedValue(value=$value)"

}
