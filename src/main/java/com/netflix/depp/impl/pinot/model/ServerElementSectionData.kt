/*
 * Wraps a section payload in one of five section types, each carrying the section's metadata and,
 * where it has any, its entity items. Carousel, gallery and list sections read entity edges from
 * their own branch of the payload. They skip null edges and entities, and build each item with
 * create, passing the section itself as its metadata. Items from earlier pages, held in
 * previousItems, come first, and new items continue their indices.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ElementData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as Artwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionPayload

/**
 * Being sealed, a when over these types can be exhaustive without an else branch.
 */
sealed interface ServerElementSectionData : ElementData<SectionPayload>, SectionMetadata {
    override val data: SectionPayload
    override val sectionEdgeId: String
    override val row: Int
    override val requestId: String?
    override val trackingId: Int?

    data class CarouselSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSection {
        // mapIndexedNotNull numbers edges before dropping nulls, so a skipped edge still uses up
        // an index. With 3 previous items and edges [a, null, b], a gets index 3 and b gets 5.
        // Entities whose typename create does not know are also dropped but keep their slot.
        val items =
            previousItems + (
                data.pinotCarouselSection
                    ?.entities
                    ?.pinotEntityConnection
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge?.node?.pinotUIEntity ?: return@mapIndexedNotNull null
                // The constructor properties are already assigned when this initializer runs, so
                // each item can read row, sectionEdgeId and the ids through this.
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    /**
     * Built the same way as the carousel, but reads its edges from pinotGallerySection.
     */
    data class GalleryItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSection {
        val items =
            previousItems + (
                data.pinotGallerySection
                    ?.entities
                    ?.pinotEntityConnection
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge?.node?.pinotUIEntity ?: return@mapIndexedNotNull null
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    /**
     * Built the same way as the carousel, but reads its edges from pinotListSection.
     */
    data class ListItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSection {
        val items =
            previousItems + (
                data.pinotListSection
                    ?.entities
                    ?.pinotEntityConnection
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge?.node?.pinotUIEntity ?: return@mapIndexedNotNull null
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    data class SingleItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData {
        /** The one entity of the section: a game's billboard, or a card like those of the other sections. */
        val entity = data.pinotSingleItemSection?.entity?.pinotUIEntity
        /**
         * Non-null only when the entity carries the play-game billboard treatment.
         */
        val billboard = entity?.pinotPlayGameBillboardEntityTreatment
        /**
         * Null when there is no entity or its typename is not one create knows. Otherwise it is
         * the section's only item, at index 0.
         */
        val item = entity?.create(sectionMetadata = this, index = 0)
    }

    /**
     * Has no entities, so it exposes only the section metadata.
     */
    data class ZeroItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData
}
