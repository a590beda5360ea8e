/*
 * Holds one optional MaturityLevel for a GraphQL input object; with the Absent default, base is
 * not sent at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(base=$base)"
}
