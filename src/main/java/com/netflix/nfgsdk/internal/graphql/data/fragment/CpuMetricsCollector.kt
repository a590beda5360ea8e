/*
 * Holds a required __typename and a nullable string value, and toString prints it labelled
 * LocalizedStringFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class CpuMetricsCollector(
    val typename: String,
    val value: String?,
) : Fragment.Data {
    override fun toString(): String =
        "LocalizedStringFields(__typename=$typename, value=$value)"

}
