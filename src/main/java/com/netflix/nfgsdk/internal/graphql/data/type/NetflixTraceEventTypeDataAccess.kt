package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent and Present(null) differ both in equals and in what is sent.
 */
data class NetflixTraceEventTypeDataAccess(
  val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<logHandledException> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
 }
