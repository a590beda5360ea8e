/*
 * Holds one page of sections: an optional connection with a total count, optional edges that each
 * wrap a section edge fragment, and cursor paging flags, next to a required page summary fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageSummary as PageSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdge as EdgeNode

public data class PinotSectionListPage(
    public val __typename: String,
    public val sections: Sections?,
    public val pinotSectionListPageSummary: PageSummary
) : Fragment.Data {

	public data class Sections(
        public val totalCount: Int,
        public val edges: List<Edge>?,
        public val pageInfo: PageInfo
    )

	public data class Edge(
        public val __typename: String,
        public val pinotSectionEdge: EdgeNode
    )

	/**
	 * Both cursors may be null, but hasNextPage and hasPreviousPage are always present.
	 */
	public data class PageInfo(
        public val startCursor: String?,
        public val endCursor: String?,
        public val hasNextPage: Boolean,
        public val hasPreviousPage: Boolean
    )
}
