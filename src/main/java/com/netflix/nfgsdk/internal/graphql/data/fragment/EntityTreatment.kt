package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class EntityTreatment  (
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?
) : G_2 {

    /**
     * Log output shows the name PinotBoxShotEntityTreatment, not EntityTreatment.
     */
    override fun toString(): String =
        "PinotBoxShotEntityTreatment(unifiedEntity=$unifiedEntity, contextualArtwork=$contextualArtwork)"

    data class ContextualArtwork (
        val verticalArtwork: VerticalArtwork?
    )

    data class VerticalArtwork (
        val __typename: String,
        val basicImage: BasicImage
    )

    data class UnifiedEntity (
        val __typename: String,
        val movieOrShowEntity: MovieOrShowEntity
    )
}
