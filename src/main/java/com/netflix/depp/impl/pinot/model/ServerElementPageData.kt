/*
 * Models a page of sections built from a section list page fragment, either loaded fresh or
 * appended to a previously loaded page.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ElementData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PageFragment

sealed interface ServerElementPageData : ElementData<PageFragment> {
    data class PageData(
        override val data: PageFragment,
        val sections: List<ServerElementSectionData>,
    ) : ServerElementPageData {
        /**
         * A null display string yields an empty title rather than null.
         */
        private val title =
            data
                .pinotSectionListPageSummary
                .displayString
                .orEmpty()

        /**
         * Earlier sections stay first, followed by sections built from the new fragment with the
         * earlier count passed in; for example, 3 prior sections plus 2 new ones yield 5 sections,
         * built with 3. A null previous counts as 0.
         */
        constructor(
            data: PageFragment,
            previous: PageData?,
        ) : this(
            data,
            (previous?.sections ?: emptyList()) +
                createSections(data, previous?.sections?.size ?: 0),
        )

        constructor(data: PageFragment) : this(data, createSections(data))
    }
}
