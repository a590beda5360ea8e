/*
 * Holds a game's summary fields as an immutable Apollo fragment data value, where the title, the
 * tag list and each tag's display name may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class GameSummary(
    val __typename: String,
    val gameId: Int,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag>?,
    val gameContentAdvisory: GameContentAdvisory,
    val subGameInfo: SubGameInfo,
) : Fragment.Data {
    data class Tag(
        val displayName: String?,
    )
}
