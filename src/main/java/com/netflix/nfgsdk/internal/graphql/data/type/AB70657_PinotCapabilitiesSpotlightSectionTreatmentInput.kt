/*
 * Holds one optional UiLocale for a GraphQL input object; the Absent default leaves base out of
 * the request entirely.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent,
) {
  override fun toString(): String = "AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(base=$base)"
}
