package com.netflix.depp.impl.pinot.model

import jh.Artwork
import ra.Section
import s5.SectionPayload
import ue.PagedSection
import ue.SectionMetadata

sealed interface ServerElementSectionData : Section, SectionMetadata {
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
        // Built once at construction, so every field read through `this` is already set. Earlier
        // pages come first, then this page's entities; with no carousel edges the result is just
        // previousItems.
        val items =
            previousItems + (
                data.carousel
                    ?.inner
                    ?.items
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge.node?.entity ?: return@mapIndexedNotNull null
                // Positions continue across pages. Edges with no entity or an unknown typename are
                // dropped but still use up an index: with 10 previous items and three edges whose
                // middle one is empty, the indices are 10 and 12.
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    data class GalleryItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSection {
        /**
         * Same paging rule as the carousel, but edges are read from the gallery.
         */
        val items =
            previousItems + (
                data.gallery
                    ?.inner
                    ?.items
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge.node?.entity ?: return@mapIndexedNotNull null
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    data class ListItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSection {
        /**
         * Same paging rule as the carousel, but edges are read from the list.
         */
        val items =
            previousItems + (
                data.list
                    ?.inner
                    ?.items
                    ?.edges
                    ?: emptyList()
            ).mapIndexedNotNull { index, pinotEdge ->
                val entity = pinotEdge.node?.entity ?: return@mapIndexedNotNull null
                entity.create(
                    sectionMetadata = this,
                    index = previousItems.size + index,
                )
            }
    }

    /**
     * Not paged, so there is no endCursor or accumulated items.
     */
    data class SingleItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    data class ZeroItemSectionData internal constructor(
        override val data: Artwork,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData
}
