/*
 * Models a user's presence as nested, nullable Apollo fragment data: an optional presence with a
 * status, an app whose game has an id and title, and an untyped activity time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.apollographql.apollo.api.Fragment

data class PresenceFields(
    val presence: Presence?,
) : Fragment.Data {
    data class Presence(
        val status: PresenceStatus?,
        val app: App?,
        val activeAt: Any?,
    )

    data class App(
        val game: Game?,
    )

    data class Game(
        val gameId: Int,
        val title: String?,
    )
}
