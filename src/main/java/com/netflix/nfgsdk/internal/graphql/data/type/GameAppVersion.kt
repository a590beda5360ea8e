/*
 * Wraps one optional MaturityLevel that defaults to Optional.Absent; toString prints a fixed label
 * rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GameAppVersion (
  val base: Optional<MaturityLevel> = Optional.Absent
)
{
  override fun toString(): String = "PinotCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
}
