/*
 * Input object whose only field defaults to Optional.Absent, so the field is left out rather than
 * sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ArtworkButtonInput(
  public val base: Optional<ArtworkButtonBaseInput> = Optional.Absent,
) {
  override fun toString(): String = "Ab67034_PinotCapabilitiesArtworkButtonInput(" +
    "base=$base)"
}
