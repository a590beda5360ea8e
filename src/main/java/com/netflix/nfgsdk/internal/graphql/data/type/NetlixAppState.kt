package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Set a field with Optional.Present(...); a bare value does not compile against Optional.
 */
data class NetlixAppState(
  val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<logHandledException> = Optional.Absent  ) {

    // Reports the GraphQL input type name instead of the class name
    override fun toString(): String =
        "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
 }
