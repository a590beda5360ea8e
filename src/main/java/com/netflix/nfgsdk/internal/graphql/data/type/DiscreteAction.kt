/*
 * Wraps one optional ButtonBaseInput base, Absent when omitted. Equality and hashing depend only
 * on it, so instances can serve as set or map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DiscreteAction(
    val base: Optional<ButtonBaseInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscreteAction) {
            return false
        }
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field as equals, which keeps the hash contract.
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesTextWithChevronButtonInput(base=$base)"
    }
}
