/*
 * Holds an optional list of ButtonAction values for a GraphQL input; the Absent default omits the
 * field entirely.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesButtonBaseInput(
  val canHandleActions: Optional<List<ButtonAction>> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
