/*
 * Describes a GraphQL query that fetches presence data for a list of player IDs and plugs it into
 * Apollo's Operation contract. Apollo calls serializeVariables to send userIds as $userIds, sends
 * the text from operationDocument (or the id), and parses the reply through adapter() into Data.
 * Each list entry carries __typename plus one field per inline fragment in the document, so
 * callers branch on whichever of the three fragment fields is filled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersPresenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageContainer
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

import com.apollographql.apollo.api.json.JsonWriter

/**
 * Query to get presence information for NGP players.
 */
data class NgpPlayersPresenceQuery(val userIds: List<String>): Query<NgpPlayersPresenceQuery.Data>
{

    /**
     * Fixed operation id that Apollo can send instead of the full text when persisted queries are
     * used, so it must change whenever operationDocument changes.
     */
    override fun id(): String = "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

    override fun document(): String = operationDocument()

    override fun name(): String = "NgpPlayersPresence"

    /**
     * withKeys is not passed on; the variables adapter gets the whole query and writes userIds
     * under the $userIds name.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        NgpPlayersPresenceQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    // Uses the adapter's default buffering.
    override fun adapter(): Adapter<Data> = NgpPlayersQueryResponseAdapter.Data.obj()

    /**
     * Selections come from ProcFileReader.set() and are used by Apollo's normalized cache, so they
     * must describe the same fields as operationDocument.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
        .selections(ProcFileReader.set())
        .build()

    data class Data(
        val ngpPlayers: List<NgpPlayer>?,
    ): Query.Data

    /**
     * The three On fields mirror the inline fragments; for example, a __typename of
     * NGPPlayerNotFoundError goes with onNGPPlayerNotFoundError.
     */
    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
    )

    data class OnNGPPlayer(
        val id: String,

        /**
         * Presence information for the player.
         */
        val presence: Presence?,
    )

    /**
     * activeAt is Any? because it is a custom scalar with no mapped Kotlin type.
     */
    data class Presence(
        /**
         * Status of the player
         */
        val status: PresenceStatus?,

        /**
         * Time at which the player was last active.
         */
        val activeAt: Any?,

        /**
         * Information about the app the player is currently using.
         */
        val app: App?,

        val isPlayingSameGame: Boolean?,
    )

    data class App(
        /**
         * Type of app
         */
        val type: ImageLoaderImageContainer?,

        val title: String?,
    )

    data class OnNGPPlayerNotFoundError(
        val __typename: String,

        /**
         * Player ID that could not be found.
         */
        val playerId: String,
        val localizedDescription: LocalizedDescription?,
    )

    data class OnNGPPlayerLookupError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription1?,
    )

    data class LocalizedDescription(
        val value: String?,
    )

    /**
     * Same shape as LocalizedDescription, but each fragment path gets its own class.
     */
    data class LocalizedDescription1(
        val value: String?,
    )

    companion object
    {

        // The dollar signs are escaped so Kotlin does not treat $userIds as a string template.
        fun operationDocument(): String = "query NgpPlayersPresence(\$userIds: [ID!]!) { ngpPlayers(playerIds: \$userIds) { __typename ... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"
    }
}
