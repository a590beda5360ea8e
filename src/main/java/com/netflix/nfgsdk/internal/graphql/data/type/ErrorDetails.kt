/*
 * Holds one optional input value for a GraphQL input type and bases equality, hashing and toString
 * on it alone, so instances holding equal Optionals are interchangeable as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput
class ErrorDetails(
  @get:JvmName("set")
  val set: Optional<UiLocale?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorDetails) return false

    // An instance left at the default Absent equals another left at the default.
    if (set != other.set) return false

    return true
  }

  override fun hashCode(): Int {
    return set.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(base=$set)"
  }
}
