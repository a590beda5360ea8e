/*
 * Wraps one optional locale field behind a private constructor, leaving only the absent form
 * constructible from outside. Equality and hashing depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SystemMetricsLoggerDelegate private constructor(
    val base: Optional<UiLocale>
) {

    // Only the absent form can be built from outside
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLoggerDelegate) return false
        // Instances built through the public constructor all carry Absent, so they are equal to
        // each other and hash alike.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=$base)"
    }
}
