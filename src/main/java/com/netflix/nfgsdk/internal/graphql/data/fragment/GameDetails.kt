/*
 * Holds one game's details as Apollo Fragment.Data, the typed result of a GraphQL fragment; nested
 * data classes mirror its sub-selections, and nullable fields let absent values map to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation

data class GameDetails(
    val contextualSynopsis: ContextualSynopsis?,
    val orientation: Orientation?,
    val deviceCompatibility: String?,
    val supportedLanguages: List<String>?,
    val version: String?,
    val releaseYear: Int?,
    val taglineMessage: TaglineMessage?,
    val developer: Developer?,
    val features: Features?,
    val horizontalArtworks: List<HorizontalArtwork>?,
    val verticalArtworks: List<VerticalArtwork>?,
    val similarGames: List<SimilarGame>?,
) : Fragment.Data {
    data class ContextualSynopsis(
        val text: String?,
        val evidenceKey: String?,
    )

    data class TaglineMessage(
        val tagline: String?,
    )

    data class Developer(
        val name: String?,
    )

    /**
     * Connectivity and controller support are typed as strings rather than booleans, and each
     * player count may be null on its own.
     */
    data class Features(
        val modes: List<String>?,
        val maximumPlayers: Int?,
        val minimumPlayers: Int?,
        val requiresConnectivity: String?,
        val hasControllerSupport: String?,
    )

    data class HorizontalArtwork(
        val key: String?,
        val url: String?,
    )

    data class VerticalArtwork(
        val key: String?,
        val url: String?,
    )

    /**
     * Only these fields are non-null, so each similar game always carries a type name, summary and
     * artwork.
     */
    data class SimilarGame(
        val __typename: String,
        val gameSummary: GameSummary,
        val gameArtwork: GameArtwork,
    )
}
