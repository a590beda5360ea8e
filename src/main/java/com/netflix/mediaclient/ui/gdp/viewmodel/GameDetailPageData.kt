/*
 * Holds the immutable data the game details page is drawn from. GameDetailPageData gathers the
 * billboard images, synopsis, screenshot list, related games and the rows of MoreGameDetailsData.
 * SimilarGame carries what a related-games card shows, plus a game id and shared metadata id
 * matching what startGdpActivity takes. Nullable fields stand for values a game may lack.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/** How a game is played, which shapes its screenshots. */
enum class GameOrientation {
    /**
     * Handed, with the screenshot urls, to MediaCarousel.
     */
    PORTRAIT,
    LANDSCAPE,
}

/** A game shown under "related games", and what opening its own page takes. */
data class SimilarGame(
    val id: Int,
    val unifiedEntityId: String,
    val title: String,
    val imageUrl: String?,
    val artworkKey: String?,
    val sharedMetadataUUID: String?,
)

/** The rows of the page's "more details" section; a row whose value is missing is not shown. */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val advisory: ContentAdvisory,
    val certificationDescriptions: List<String>,
    val certificationContentDescription: String?,
    val certificationDescription: String?,
    val modes: List<String>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int?,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?,
)

/** What the details page of one game shows. */
data class GameDetailPageData(
    val gameId: Int,
    val gameName: String,
    val subGameName: String?,
    val appIconImageUrl: String,
    val portraitBillboardImageUrl: String,
    val landscapeBillboardImageUrl: String,
    val packageName: String,
    val synopsis: String,
    val supplementalMessage: String,
    val orientation: GameOrientation,
    val mediaList: List<String>,
    val relatedGames: List<SimilarGame>,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val moreGameDetails: MoreGameDetailsData,
    val sharedUuid: String,
    val sharedMetadataUUID: String?,
)
