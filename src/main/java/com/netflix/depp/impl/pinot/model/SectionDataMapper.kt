package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PageFragment

/**
 * Turns a page fragment into one section-data entry per section whose typename is recognised.
 * Edges without a fragment and unknown typenames are dropped, and a page with no sections or edges
 * yields an empty list.
 */
object SectionDataMapper {
    @JvmStatic
    fun toSectionData(
        e: PageFragment,
        i: Int,
    ): List<ServerElementSectionData> = mapSections(e, i)

    private fun mapSections(
        e: PageFragment,
        i: Int,
    ): List<ServerElementSectionData> =
        e.pageInfo().trackingInfo?.id
            .orEmpty()
            .let { itemRef ->
                e.sections()?.edges()?.mapIndexedNotNull { idx, section ->
                    section.node().section()?.fragment?.let { m ->
                        val i = i + idx
                        // Carousel, list and gallery sections are keyed by sectionId.
                        val s = section.node().sectionId()
                        // Zero-items and single-item sections are keyed by itemId instead.
                        val s1 = section.node().itemId()
                        // The match is on the exact typename string, so a renamed server type
                        // falls through to null and the section disappears.
                        when (m.typename()) {
                            "PinotCarouselSection" -> m.run {
                                val b = sectionInfo()?.number
                                val b1 = carouselSection()?.header()?.title()?.text()?.value()
                                ServerElementSectionData.CarouselSectionData(this, itemRef, i, s, b, b1)
                            }

                            "PinotListSection" -> m.run {
                                val b = sectionInfo()?.number
                                val b1 = listSection()?.header()?.title?.text()?.value()
                                ServerElementSectionData.ListSectionData(this, itemRef, i, s, b, b1)
                            }

                            "PinotGallerySection" -> m.run {
                                val b = sectionInfo()?.number
                                val b1 = gallerySection()?.header()?.title()?.text()?.value()
                                ServerElementSectionData.GallerySectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s,
                                    b,
                                    b1,
                                )
                            }

                            "PinotZeroItemsSection" -> m.run {
                                val b = sectionInfo()?.number
                                ServerElementSectionData.ZeroItemsSectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s1,
                                    b,
                                )
                            }

                            "PinotSingleItemSection" -> m.run {
                                val b = sectionInfo()?.number
                                ServerElementSectionData.SingleItemSectionData(
                                    this,
                                    itemRef,
                                    i,
                                    s1,
                                    b,
                                )
                            }

                            else -> null
                        }
                    }
                }.orEmpty()
            }
}
