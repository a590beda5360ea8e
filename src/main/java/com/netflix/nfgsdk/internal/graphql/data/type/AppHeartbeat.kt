/*
 * Single-field input holder whose base defaults to Optional.Absent, so an unset value stays
 * distinct from a present one. Both equals and hashCode depend only on base, which keeps them
 * consistent with each other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AppHeartbeat(val base: Optional<UiLocale> = Optional.Absent){

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AppHeartbeat) return false

        if(this.base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=$base)"
    }

}
