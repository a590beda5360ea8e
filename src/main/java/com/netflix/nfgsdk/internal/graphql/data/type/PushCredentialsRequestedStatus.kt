/*
 * Wraps one optional HawkinsButtonCapabilitiesBase as a GraphQL input object. Its equals, hashCode
 * and toString use base only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PushCredentialsRequestedStatus(
  public val `base`: Optional<HawkinsButtonCapabilitiesBase?> = Optional.Absent,
) {
  /**
   * Two instances are equal when both bases are Absent or both hold equal values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushCredentialsRequestedStatus) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesHawkinsButtonInput(base=$base)"
}
