/*
 * Input type with one optional locale field; its only public constructor takes no arguments and
 * leaves base Absent, so the field is left unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput private constructor(
  val base: Optional<UiLocale?>
) {
  constructor() : this(Optional.Absent)

  override fun toString(): String = "Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(base=$base)"
}
