/*
 * Holds one optional input value for a GraphQL input type and bases equals, hashCode and toString
 * on it alone. It defaults to Optional.Absent, so a no-argument instance equals any other
 * no-argument instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesTrailersSectionTreatmentInput
class ExceptionOccurred(
  @get:JvmName("CompositeMetrics")
  val CompositeMetrics: Optional<UiLocale?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExceptionOccurred) return false

    // An Absent value never equals a Present one, even one wrapping null.
    if (CompositeMetrics != other.CompositeMetrics) return false

    return true
  }

  override fun hashCode(): Int {
    return CompositeMetrics.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesTrailersSectionTreatmentInput(base=$CompositeMetrics)"
  }
}
