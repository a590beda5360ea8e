/*
 * Input holder with one optional field; the Optional.Absent default marks it unset, distinct from
 * Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ContextType(
  val base: Optional<getLoggingSchema> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCountdownHawkinsButtonInput(base=${this.base})"
}
