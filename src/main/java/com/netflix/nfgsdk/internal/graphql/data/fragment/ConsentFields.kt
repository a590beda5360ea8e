package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * label is nullable, so callers must handle a consent without one.
 */
data class ConsentFields(
    val consentKey: String,
    val required: Boolean,
    val label: Label?,
    val isPreChecked: Boolean
) : G_2 {
    data class Label(
        val __typename: String,
        val locValue: LocValueFields
    )
}
