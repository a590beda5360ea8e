/*
 * GraphQL input with an optional maturity level; toString prints the prefixed schema name instead.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SuggestionEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun toString(): String = "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
