/*
 * GraphQL input with an optional maturity level; toString prints a prefixed schema name, not the
 * class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ConversationalCardEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun toString(): String = "CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(base=$base)"
}
