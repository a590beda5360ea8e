/*
 * Holds one optional ButtonBaseInput base, Absent by default, and derives equality, hash and
 * printed form from that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DeviceLocale(
    val base: Optional<ButtonBaseInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceLocale) {
            return false
        }
        // This defers to Optional equality, so Present values compare by the values they wrap.
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=$base)"
    }
}
