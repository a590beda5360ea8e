/*
 * Wraps a single optional UI locale as an input value, compared and hashed by that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(
  val locale: Optional<UiLocale?> = Optional.Absent,
) {
  /**
   * Hashes only locale, which matches equals, so two equal inputs always share a hash.
   */
  override fun hashCode(): Int = locale.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput) return false
    if (locale != other.locale) return false
    return true
  }

  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(base=${locale})"
}
