/*
 * Input object with one optional field; leaving it Absent keeps it out of the request, unlike
 * Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent
)
