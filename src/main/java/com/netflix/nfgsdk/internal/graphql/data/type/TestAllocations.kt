/*
 * Holds an optional base value that callers may omit, in which case it is absent. Equality and
 * hashing are both defined from that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TestAllocations(
    val base: Optional<UserInput> = Optional.Absent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestAllocations) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is simply the base's own hash, so any two instances that are equal under equals
        // also hash alike.
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesSingleItemSectionInput(base=$base)"
    }
}
