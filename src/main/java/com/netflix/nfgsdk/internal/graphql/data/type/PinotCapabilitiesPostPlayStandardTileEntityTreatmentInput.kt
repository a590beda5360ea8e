/*
 * Wraps a single optional base capabilities input, absent unless the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent
)
