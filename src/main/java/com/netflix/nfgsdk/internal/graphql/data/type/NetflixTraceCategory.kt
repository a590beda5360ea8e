package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent omits base entirely; wrap null in Optional.Present to send null.
 */
data class NetflixTraceCategory(
  val base: Optional<MaturityLevel> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
 }
