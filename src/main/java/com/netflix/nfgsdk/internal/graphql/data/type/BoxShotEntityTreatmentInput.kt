/*
 * GraphQL input carrying an optional maturity level, omitted from the request while
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class BoxShotEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
}
