/*
 * Replaces the GraphQL fragment of one section in a page, chosen by its position, and keeps the
 * page header and every other section as they were. For carousel, list and gallery sections, the
 * label is read again from the new fragment's header title text and the entities already held are
 * carried over. Any other section kind at that index is kept unchanged.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment

object SectionDataUpdater {

    /**
     * Returns a new PageData rather than changing sectionData. An index outside 0 until
     * sections.size matches no section, so the result holds the same sections as before.
     */
    @JvmStatic
    fun updateSection(
        sectionData: ServerElementPageData.PageData,
        index: Int,
        sectionGraphQLFragment: SectionFragment,
    ): ServerElementPageData.PageData =
        ServerElementPageData.PageData(
            header = sectionData.header,
            sections =
                sectionData.sections.mapIndexed { i, oldSection ->
                    if (i != index) {
                        oldSection
                    } else {
                        // The new fragment is passed as the first argument of copy. The label
                        // becomes null when the fragment has no section of the matching kind or
                        // its header has no title text, while entities stays the old section's.
                        when (oldSection) {
                            is ServerElementSectionData.CarouselSectionData ->
                                oldSection
                                    .copy(
                                        sectionGraphQLFragment,
                                        label =
                                        sectionGraphQLFragment.carouselSection()?.header()
                                            ?.title()?.text()?.value(),
                                        entities = oldSection.entities,
                                    )

                            is ServerElementSectionData.ListItemSectionData ->
                                oldSection
                                    .copy(
                                        sectionGraphQLFragment,
                                        label =
                                        sectionGraphQLFragment.listSection()?.header()
                                            ?.title?.text()?.value(),
                                        entities = oldSection.entities,
                                    )

                            is ServerElementSectionData.GalleryItemSectionData ->
                                oldSection
                                    .copy(
                                        sectionGraphQLFragment,
                                        label =
                                        sectionGraphQLFragment.gallerySection()?.header()
                                            ?.title()?.text()?.value(),
                                        entities = oldSection.entities,
                                    )

                            else -> oldSection
                        }
                    }
                },
        )
}
