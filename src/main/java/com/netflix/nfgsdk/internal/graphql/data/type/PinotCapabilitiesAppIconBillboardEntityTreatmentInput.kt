package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * type: input
 */
data class PinotCapabilitiesAppIconBillboardEntityTreatmentInput (
    val base:
    Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton:
    Optional<PinotCapabilitiesByButtonInput> = Optional.Absent
)
