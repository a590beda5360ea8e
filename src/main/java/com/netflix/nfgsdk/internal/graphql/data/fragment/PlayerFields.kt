/*
 * Immutable data for a player fragment: an id, plus an optional public handle and an optional
 * profile icon, each held in its own nested value type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerFields(
    val id: String,
    val publicIdentity: PublicIdentity?,
    val profileIcon: ProfileIcon?,
) : Fragment.Data {
    data class PublicIdentity(
        val handle: Handle?,
    )

    data class Handle(
        val fullHandle: String?,
    )

    /**
     * Holds two nullable branches, one with an icon URL and one with an error message, next to the
     * __typename that was read.
     */
    data class ProfileIcon(
        val __typename: String,
        val onNGPPlayer_ProfileIcon: OnNGPPlayer_ProfileIcon?,
        val onNGPPlayer_ProfileIconUnavailableError: OnNGPPlayer_ProfileIconUnavailableError?,
    )

    data class OnNGPPlayer_ProfileIcon(
        val url: Any,
    )

    data class OnNGPPlayer_ProfileIconUnavailableError(
        val message: String,
    )
}
