/*
 * Wraps one optional base field as a GraphQL input object with value-based equality. Its
 * constructor is public, so callers may set base directly, and base defaults to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class MeasurementReported(
    val base: Optional<UserInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MeasurementReported) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesZeroItemsSectionInput(base=$base)"
    }
}
