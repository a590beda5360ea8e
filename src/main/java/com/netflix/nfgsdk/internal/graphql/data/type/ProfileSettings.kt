/*
 * Carries one optional MaturityLevel base as a GraphQL input object. It is compared, hashed and
 * printed by that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class ProfileSettings(
  public val `base`: Optional<MaturityLevel?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSettings) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Equal instances always share base, so hashing base alone keeps the equals and hashCode
   * contract.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"
}
