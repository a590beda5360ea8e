/*
 * Wraps one optional MaturityLevel that defaults to Optional.Absent; toString prints a fixed
 * label, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class HistogramBucket (
  val base: Optional<MaturityLevel> = Optional.Absent
)
{
  override fun toString(): String = "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(base=$base)"
}
