/*
 * Wraps one optional base value as a GraphQL input object with value-based equality. The primary
 * constructor is private, so instances built from outside always hold Optional.Absent through the
 * no-argument constructor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class LoggingSource private constructor(
    val base: Optional<UiLocale> = Optional.Absent
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoggingSource) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$base)"
    }
}
