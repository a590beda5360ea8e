/*
 * Pairs two optional fields as a GraphQL input object whose equals, hashCode and toString all
 * follow both fields. Outside code can only call the no-argument constructor, which leaves both
 * fields as Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class LoggingSchema private constructor(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<logHandledException?> = Optional.Absent
) {
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoggingSchema) return false

        if (base != other.base) return false

        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // Field hashes are folded with multiplier 31. For example, hashes 2 and 5 give 31 * 2 + 5
        // = 67, while the swapped values give 31 * 5 + 2 = 157.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
