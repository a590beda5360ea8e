/*
 * Wraps one optional maturity field behind a private constructor, so code outside the class can
 * only create the instance whose base is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TimeZone private constructor(
    val base: Optional<MaturityLevel>
) {

    // Only the absent form can be built from outside
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeZone) return false
        // Only the absent form can be built from outside, so every instance made that way is equal
        // to every other one.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=$base)"
    }
}
