package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base out of the input; Present(null) sends null.
 */
data class PlatformPlatformImpl(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  // Prints the GraphQL input type's name instead of the class name.
  override fun toString(): String =
    "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=$base)"
}
