/*
 * Holds one optional ContainerSectionBaseInput, which defaults to Optional.Absent; toString labels
 * it AB71816_PinotCapabilitiesContainerSectionInput instead of the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816PinotCapabilitiesContainerSectionInput(
        val base: Optional<ContainerSectionBaseInput> = Optional.Absent
) {
    override fun toString(): String {
        return "AB71816_PinotCapabilitiesContainerSectionInput(base=" + base + ")"
    }
}
