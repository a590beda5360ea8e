/*
 * Holds an optional GraphQL input with three fields, each defaulting to Optional.Absent so an
 * omitted field can be told apart from one explicitly set to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816PinotCapabilitiesStandardTabSectionTreatmentInput(val base: Optional<UiLocale?> = Optional.Absent,
    val capabilitiesBySection: Optional<PlatformErrorReporter?> = Optional.Absent,
    val maxTotalSections: Optional<Int?> = Optional.Absent,) {
    /**
     * Prints the schema-style name with an underscore, not the Kotlin class name.
     */
    override fun toString(): String =
        "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections)"
}
