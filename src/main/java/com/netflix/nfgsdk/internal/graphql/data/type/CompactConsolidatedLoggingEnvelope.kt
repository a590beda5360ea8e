/*
 * Wraps one optional UiLocale value, base, for a GraphQL input. The only public constructor leaves
 * base Absent, and two instances are equal exactly when their base values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CompactConsolidatedLoggingEnvelope private constructor(
  val base: Optional<UiLocale?>
) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompactConsolidatedLoggingEnvelope) return false
    return base == other.base
  }

  /**
   * Uses only base for the hash, matching equals, so equal instances always hash alike.
   */
  override fun hashCode(): Int = base.hashCode()

  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String = "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=$base)"
}
