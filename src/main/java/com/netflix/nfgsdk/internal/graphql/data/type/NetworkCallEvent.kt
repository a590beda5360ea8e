package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base means the input carries no base field at all.
 */
data class NetworkCallEvent(
  val base: Optional<UiLocale> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$base)"
 }
