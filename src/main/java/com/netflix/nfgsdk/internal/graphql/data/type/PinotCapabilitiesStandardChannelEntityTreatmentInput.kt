/*
 * Input object with one optional base field; keeping the Optional.Absent default leaves that field
 * out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardChannelEntityTreatmentInput(val base: Optional<CapabilitiesBaseInput> = Optional.Absent) {
    override fun toString(): String {
        return "PinotCapabilitiesStandardChannelEntityTreatmentInput(base=$base)"
    }
}
