/*
 * GraphQL input holding an optional locale, left out of the request while Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EclipseLargeSectionTreatmentInput(
  val base: Optional<UiLocale?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"
}
