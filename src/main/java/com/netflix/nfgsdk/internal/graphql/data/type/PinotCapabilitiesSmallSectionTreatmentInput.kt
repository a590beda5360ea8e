/*
 * Input object with one optional base field; keeping the Optional.Absent default leaves that field
 * out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallSectionTreatmentInput(val base: Optional<SectionCapabilitiesBaseInput> = Optional.Absent) {
    override fun toString(): String {
        return "PinotCapabilitiesSmallSectionTreatmentInput(base=$base)"
    }
}
