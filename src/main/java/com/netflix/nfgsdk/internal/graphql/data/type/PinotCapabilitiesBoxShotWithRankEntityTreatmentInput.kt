/*
 * Holds one optional MaturityLevel for a GraphQL input object; the Absent default omits base from
 * the serialized request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=$base)"
}
