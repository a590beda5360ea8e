package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Default instances all hold the same Absent, so they compare equal.
 */
data class NetworkConnection(
  val base: Optional<MaturityLevel> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesRankedAppIconEntityTreatmentInput(base=$base)"
 }
