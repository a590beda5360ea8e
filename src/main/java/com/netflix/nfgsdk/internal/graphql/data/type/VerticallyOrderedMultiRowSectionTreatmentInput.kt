/*
 * GraphQL input carrying an optional locale; the default Optional.Absent keeps base out of the
 * serialized request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class VerticallyOrderedMultiRowSectionTreatmentInput(
  val base: Optional<UiLocale?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=$base)"
}
