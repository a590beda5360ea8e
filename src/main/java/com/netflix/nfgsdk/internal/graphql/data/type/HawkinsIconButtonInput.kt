/*
 * Input with one optional base field; it defaults to Optional.Absent, so a base left unset is
 * omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class HawkinsIconButtonInput(
    val base: Optional<HawkinsIconButtonBaseInput> = Optional.Absent
) {
  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$base)"
}
