/*
 * Wraps one optional maturity field behind a private constructor, so code outside the class can
 * only create the instance whose base is absent. Equality and hashing follow that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SystemMetricsLogger private constructor(
    val base: Optional<MaturityLevel>
) {

    // Only the absent form can be built from outside
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLogger) return false
        // Because callers outside the class can only build the absent form, any two such instances
        // compare equal and share one hash.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$base)"
    }
}
