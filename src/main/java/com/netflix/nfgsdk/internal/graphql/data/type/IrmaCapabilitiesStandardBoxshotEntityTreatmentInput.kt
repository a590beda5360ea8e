/*
 * Wraps one optional MaturityLevel as a GraphQL input value that defaults to Optional.Absent, and
 * compares, hashes and prints instances by that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
    val base: Optional<MaturityLevel> = Optional.Absent,
) {
    /**
     * Two default instances are equal, because their absent bases compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrmaCapabilitiesStandardBoxshotEntityTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
}
