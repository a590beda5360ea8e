/*
 * Holds one optional base value, which is Absent by default. Two instances are equal exactly when
 * their base values are equal, and the hash is base's own hash, so the two methods always agree.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AppStartType(val base: Optional<UiLocale> = Optional.Absent) {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AppStartType) return false

        if(this.base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString() : String {
        val base = base
        return "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
    }
}
