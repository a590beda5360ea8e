package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * character circle entity treatment input
 */
data class PinotCapabilitiesCharacterCircleEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent,
)
