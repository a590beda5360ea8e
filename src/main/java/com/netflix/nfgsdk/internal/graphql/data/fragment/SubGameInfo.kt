/*
 * Holds an optional sub-game whose universal link URI and display subtitle may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

public data class SubGameInfo(
    public val subGame: SubGame?
) : Fragment.Data {

	public data class SubGame(
        public val universalLinkUri: String?,
        public val displaySubtitle: String?
    )
}
