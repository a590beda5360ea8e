/*
 * Describes one consent item by consentKey, whether it is required and pre-checked, and an
 * optional label whose text comes from the aliased LocValue fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue as LocValueFields

data class ConsentFields(
    val consentKey: String,
    val required: Boolean,
    val label: Label?,
    val isPreChecked: Boolean
) : Fragment.Data {
    data class Label(
        val __typename: String,
        val locValue: LocValueFields
    )
}
