/*
 * Carries optional artwork size and strategy fields. Each defaults to Optional.Absent, so a caller
 * sets only what it needs and unset fields stay distinct from explicit ones.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ArtworkDimension(
  val width: Optional<Int> = Optional.Absent,
  val height: Optional<Int> = Optional.Absent,
  val matchStrategy: Optional<ArtworkMatchStrategy> = Optional.Absent,
  val widthVariance: Optional<Int> = Optional.Absent,
  val heightVariance: Optional<Int> = Optional.Absent,
  val scaleStrategy: Optional<ArtworkScaleStrategy> = Optional.Absent
)
