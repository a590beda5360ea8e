/*
 * Holds a fragment result that pairs an optional unified entity with optional contextual artwork.
 * Each of these nests typed data down to a movie-or-show entity or a basic image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class EntityTreatment  (
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?
) : Fragment.Data {

    /**
     * Reports the name PinotBoxShotEntityTreatment rather than the class name.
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
