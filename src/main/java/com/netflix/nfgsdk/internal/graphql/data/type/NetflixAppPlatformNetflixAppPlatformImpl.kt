package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are left out of the input; Optional.Present(null) sends an explicit null instead.
 */
data class NetflixAppPlatformNetflixAppPlatformImpl(
  val base: Optional<UiLocale> = Optional.Absent,
    val canHandleHiddenEntities: Optional<Boolean> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base, canHandleHiddenEntities=$canHandleHiddenEntities)"
 }
