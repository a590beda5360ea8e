/*
 * Holds one optional base field, which is Absent by default. Hand-written equals and hashCode
 * compare and hash only base, and toString labels the value
 * PinotCapabilitiesChannelBoxshotEntityTreatmentInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AppView(val base: Optional<MaturityLevel> = Optional.Absent){

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AppView) return false

        if(this.base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesChannelBoxshotEntityTreatmentInput(base=$base)"
    }
}
