package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Two default instances compare equal, since both hold Absent.
 */
data class NetflixTraceStatus(
  val base: Optional<UiLocale> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$base)"
 }
