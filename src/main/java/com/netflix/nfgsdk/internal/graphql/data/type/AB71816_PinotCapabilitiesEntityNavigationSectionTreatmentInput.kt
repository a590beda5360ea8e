package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * type: input
 */
data class AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput (
    val base:
    Optional<UiLocale> = Optional.Absent
)
