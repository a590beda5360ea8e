/*
 * Holds one optional UiLocale for a GraphQL input object; the Absent default omits base from the
 * request instead of sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent,
) {
  override fun toString(): String = "AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(base=$base)"
}
