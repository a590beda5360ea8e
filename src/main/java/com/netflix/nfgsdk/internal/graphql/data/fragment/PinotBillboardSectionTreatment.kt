/*
 * Fragment data that carries only a required id string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotBillboardSectionTreatment(
    val id: String,
) : Fragment.Data
