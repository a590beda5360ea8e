/*
 * GraphQL input holding an optional locale; the default Optional.Absent omits base from the
 * request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AccessibilityEmptySectionTreatmentInput(
  val base: Optional<UiLocale?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
}
