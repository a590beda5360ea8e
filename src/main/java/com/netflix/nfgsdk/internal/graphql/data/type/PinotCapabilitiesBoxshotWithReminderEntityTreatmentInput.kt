/*
 * Groups three optional input fields for a boxshot-with-reminder treatment; each defaults to
 * Optional.Absent, so callers set only what they need.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput> = Optional.Absent,
  val maxTotalButtons: Optional<Int> = Optional.Absent
)
