package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * With no argument, base stays Absent and is not written to the input.
 */
data class NetflixTraceEventTypeSample(
  val base: Optional<SampleEventArgs> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
 }
