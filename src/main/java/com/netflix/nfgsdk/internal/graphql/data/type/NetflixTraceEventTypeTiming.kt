package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * canHandleInfiniteScroll has three states: Absent omits it, while Present(false) sends false.
 */
data class NetflixTraceEventTypeTiming(
  val base: Optional<UserInput> = Optional.Absent,
    val canHandleInfiniteScroll: Optional<Boolean> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesGallerySectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
 }
