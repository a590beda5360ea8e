/*
 * Input object whose only field defaults to Absent, so it stays out of the request unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent
)
