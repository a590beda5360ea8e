package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

data class PresenceFields(
    val presence: Presence?,
) : G_2 {
    /**
     * All presence fields are nullable, so any may be absent.
     */
    data class Presence(
        val status: PresenceStatus?,
        val app: App?,
        val activeAt: Any?,
    )

    data class App(
        val game: Game?,
    )

    /**
     * gameId is required even when title is null.
     */
    data class Game(
        val gameId: Int,
        val title: String?,
    )
}
