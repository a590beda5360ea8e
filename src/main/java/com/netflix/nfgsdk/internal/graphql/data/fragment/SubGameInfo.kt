package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * subGame and both of its fields are nullable.
 */
public data class SubGameInfo(
    public val subGame: SubGame?
) : G_2 {

	public data class SubGame(
        public val universalLinkUri: String?,
        public val displaySubtitle: String?
    )
}
