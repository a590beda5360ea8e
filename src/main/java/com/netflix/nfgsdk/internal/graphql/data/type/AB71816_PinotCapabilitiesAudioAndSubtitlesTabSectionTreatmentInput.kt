/*
 * Holds one optional UiLocale for a GraphQL input object; with the Absent default, base is omitted
 * from the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent,
) {
  override fun toString(): String = "AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(base=$base)"
}
