/*
 * Wraps one optional base value as a GraphQL input object with value-based equals, hashCode and
 * toString. The primary constructor is private, so outside code can only use the no-argument
 * constructor, and instances made that way always hold Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class LoggingEnvelope private constructor(
    val base: Optional<UiLocale> = Optional.Absent
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoggingEnvelope) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(base=$base)"
    }
}
