/*
 * Turns one page of section-list GraphQL data into ServerElementSectionData values, and later
 * merges a section's next batch of entities into a page already built. createSections and the
 * static toSectionData behind it map each section edge by its __typename. Every result is tagged
 * with the page's request id, a row number, the edge id and the section's track id. Carousel, list
 * and gallery sections also keep their entity connection's end cursor. updatePageEntities takes
 * such a section plus the server's next data for it, swaps in that data and cursor, and keeps the
 * items already shown as previousItems.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PageFragment

object SectionDataMapper {
    /**
     * Java callers reach this as a static method; it only forwards to mapSections with the same
     * page and starting row.
     */
    @JvmStatic
    fun toSectionData(
        e: PageFragment,
        i: Int,
    ): List<ServerElementSectionData> = mapSections(e, i)

    /**
     * Builds one entry per section edge whose node has section data and a listed __typename; other
     * edges give nothing. The row is the starting row plus the edge's position among all edges, so
     * skipped edges still use up a number: with i = 10 and three edges where the second has an
     * unknown type, the results get rows 10 and 12. The page's tracking request id, possibly null,
     * goes to every section as itemRef. A null sections or edges list gives an empty list.
     */
    private fun mapSections(
        e: PageFragment,
        i: Int,
    ): List<ServerElementSectionData> =
        e.pinotSectionListPageSummary.trackingInfo?.requestId
            .let { itemRef ->
                e.sections?.edges?.mapIndexedNotNull { idx, section ->
                    section.pinotSectionEdge.node?.pinotSectionData?.let { m ->
                        val i = i + idx
                        // Every section kind is keyed by its section edge's id, which the section
                        // query takes to fetch the section's next entities.
                        val s = section.pinotSectionEdge.id
                        // Dispatch is on the GraphQL __typename string, so any typename not listed
                        // here maps to null and that section is left out of the page.
                        when (m.__typename) {
                            "PinotCarouselSection" -> m.run {
                                val b = loggingData?.trackId
                                // This is the end cursor of the section's entity connection, where
                                // the next fetch for the section starts; it is null when the
                                // server sends no page info.
                                val b1 = pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                ServerElementSectionData.CarouselSectionData(this, itemRef, i, s, b, b1)
                            }

                            "PinotListSection" -> m.run {
                                val b = loggingData?.trackId
                                val b1 = pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                ServerElementSectionData.ListItemSectionData(this, itemRef, i, s, b, b1)
                            }

                            "PinotGallerySection" -> m.run {
                                val b = loggingData?.trackId
                                val b1 = pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                ServerElementSectionData.GalleryItemSectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s,
                                    b,
                                    b1,
                                )
                            }

                            "PinotZeroItemsSection" -> m.run {
                                // Zero-item and single-item sections get no end cursor; their
                                // constructors take only the five shared values.
                                val b = loggingData?.trackId
                                ServerElementSectionData.ZeroItemSectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s,
                                    b,
                                )
                            }

                            "PinotSingleItemSection" -> m.run {
                                val b = loggingData?.trackId
                                ServerElementSectionData.SingleItemSectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s,
                                    b,
                                )
                            }

                            else -> null
                        }
                    }
                }.orEmpty()
            }
}

/**
 * The sections of one page of the menu, numbered from [row] (the count of the earlier pages'
 * sections).
 */
internal fun createSections(
    data: PageFragment,
    row: Int = 0,
): List<ServerElementSectionData> = SectionDataMapper.toSectionData(data, row)

/**
 * The page with [section]'s next entities ([nextPage], the section as the server sent it again from
 * the section's cursor) after the ones already loaded. Other sections stay as they are.
 */
fun ServerElementPageData.PageData.updatePageEntities(
    section: ServerElementSectionData,
    nextPage: PinotSectionData,
): ServerElementPageData.PageData =
    copy(
        sections = sections.map { old ->
            when {
                // Sections are matched by equality with the given section, not by position. If
                // none is equal, the page comes back unchanged, and every equal one would be
                // updated.
                old != section -> old
                // The new data replaces the old and the cursor moves to the end of the newly sent
                // entities. old.items becomes previousItems, so entities already loaded stay ahead
                // of the new ones.
                old is ServerElementSectionData.CarouselSectionData -> old.copy(
                    data = nextPage,
                    endCursor = nextPage.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                    previousItems = old.items,
                )
                old is ServerElementSectionData.ListItemSectionData -> old.copy(
                    data = nextPage,
                    endCursor = nextPage.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                    previousItems = old.items,
                )
                old is ServerElementSectionData.GalleryItemSectionData -> old.copy(
                    data = nextPage,
                    endCursor = nextPage.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                    previousItems = old.items,
                )
                else -> old
            }
        },
    )
