package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class PinotBillboardSectionTreatment(
    val id: String,
) : G_2
