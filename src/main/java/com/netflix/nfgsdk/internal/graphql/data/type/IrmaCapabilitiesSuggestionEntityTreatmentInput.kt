/*
 * Wraps one optional EntityTreatmentBaseInput that defaults to Optional.Absent; it has the same
 * shape as the box-shot input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesSuggestionEntityTreatmentInput(
        val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
)
