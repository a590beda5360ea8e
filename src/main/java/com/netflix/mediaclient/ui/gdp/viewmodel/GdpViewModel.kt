/*
 * Loads one game's details page and turns the server's answer into the page's data. The factory
 * builds the view model from the repository, the game id and the discovery visit's id. The screen
 * calls fetchGame and collects state, which moves from Uninitialized through Loading to Success or
 * Fail. The mapping function flattens the query's nested game into GameDetailPageData and passes
 * both visit ids on to the page and to every similar game.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the details page of [gameId]. [sharedUuid] identifies this visit of the page to the game
 * that it launches; [sharedMetadataUUID] is the discovery visit that opened it.
 */
class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModel() {
    /**
     * Made once per view model, so it stays the same across configuration changes that keep the
     * view model, and every fetch of this instance tags the page with the same id.
     */
    private val sharedUuid = UUID.randomUUID().toString()
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState.asStateFlow()

    /** Fetches the game unless it is on its way or here already; a failed fetch is tried again. */
    fun fetchGame() {
        // Loading is written before the coroutine starts, so a second call while the request runs
        // returns here instead of launching a duplicate request; Uninitialized and Fail both pass
        // the check.
        if (state.value is Async.Loading || state.value is Async.Success) return
        mutableState.value = Async.Loading()
        viewModelScope.launch {
            // An exception from either the request or the mapping becomes Fail carrying that
            // throwable instead of escaping the coroutine, and the result replaces Loading in a
            // single write.
            mutableState.value = runCatching { discoveryRepo.getGame(gameId).toGameDetailPageData(sharedUuid, sharedMetadataUUID) }
                .fold({ Async.Success(it) }, { Async.Fail(it) })
        }
    }
}

class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only GdpViewModel or one of its supertypes is built. The cast is unchecked because T is
        // erased at run time, and any other class ends in the exception below.
        if (modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GdpViewModel(discoveryRepo, gameId, sharedMetadataUUID) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * The page of a game from the server's answer: a landscape game shows its horizontal artworks as
 * screenshots, any other its vertical ones; missing texts are empty and missing rows stay null.
 */
fun PinotGameDetailPageQuery.Game.toGameDetailPageData(sharedUuid: String, sharedMetadataUUID: String?): GameDetailPageData {
    val details = onGame.gameDetails
    val summary = onGame.gameSummary
    val rating = summary.gameContentAdvisory.contentAdvisory
    val advisory = ContentAdvisory(
        advisoryBoard = AdvisoryBoard.fromName(rating?.boardName),
        boardName = rating?.boardName,
        rating = rating?.certificationValue,
        ratingId = rating?.certificationRatingId,
        maturityLevel = rating?.maturityLevel,
        reasons = rating?.reasons.orEmpty().mapNotNull { it.text },
        maturityDescription = rating?.maturityDescription,
        shortDescription = rating?.shortDescription,
    )
    // Any orientation other than LANDSCAPE, including one this client does not know, is treated as
    // portrait.
    val orientation = if (details.orientation == PinotOrientation.LANDSCAPE) GameOrientation.LANDSCAPE else GameOrientation.PORTRAIT
    // Screenshots follow the orientation: landscape reads horizontalArtworks and portrait reads
    // verticalArtworks. A missing list gives no screenshots, and artworks without a URL are
    // dropped when mediaList is built.
    val screenshots = if (orientation == GameOrientation.LANDSCAPE) {
        details.horizontalArtworks.orEmpty().map { it.url }
    } else {
        details.verticalArtworks.orEmpty().map { it.url }
    }
    val features = details.features
    // The genre joins the tags' display names with a comma and a space, skipping nameless tags:
    // the names Puzzle, none and Casual give "Puzzle, Casual", and no names at all give null.
    // controllerSupport is true or false only for that exact text in any case, and null for any
    // other text.
    return GameDetailPageData(
        gameId = summary.gameId,
        gameName = summary.title.orEmpty(),
        subGameName = summary.subGameInfo.subGame?.displaySubtitle,
        appIconImageUrl = onGame.gameArtwork.artwork?.url.orEmpty(),
        portraitBillboardImageUrl = onGame.gameBillboard.heroImageAsset?.url.orEmpty(),
        landscapeBillboardImageUrl = onGame.gameBillboard.landscapeHeroImageAsset?.url.orEmpty(),
        packageName = onGame.gameInstallationInfo.androidInstallation?.packageName.orEmpty(),
        synopsis = details.contextualSynopsis?.text.orEmpty(),
        supplementalMessage = details.taglineMessage?.tagline.orEmpty(),
        orientation = orientation,
        mediaList = screenshots.filterNotNull(),
        relatedGames = details.similarGames.orEmpty().map {
            // Each similar game carries the discovery visit id of this page, not sharedUuid, and a
            // missing artwork leaves its URL and key null.
            SimilarGame(
                it.gameSummary.gameId,
                it.gameSummary.unifiedEntityId,
                it.gameSummary.title.orEmpty(),
                it.gameArtwork.artwork?.url,
                it.gameArtwork.artwork?.key,
                sharedMetadataUUID,
            )
        },
        advisory = advisory,
        certificationDescription = advisory.maturityDescription,
        moreGameDetails = MoreGameDetailsData(
            genre = summary.tags.orEmpty().mapNotNull { it.displayName }.joinToString(", ").ifEmpty { null },
            certification = advisory.rating,
            advisory = advisory,
            certificationDescriptions = advisory.reasons,
            certificationContentDescription = advisory.shortDescription,
            certificationDescription = advisory.maturityDescription,
            modes = features?.modes,
            maxNumberOfPlayers = features?.maximumPlayers,
            minNumberOfPlayers = features?.minimumPlayers,
            connectivityRequirements = features?.requiresConnectivity,
            compatibilityRequirements = details.deviceCompatibility,
            allLanguages = details.supportedLanguages,
            controllerSupport = features?.hasControllerSupport?.lowercase()?.toBooleanStrictOrNull(),
            developer = details.developer?.name,
            version = details.version,
            releaseYear = details.releaseYear,
        ),
        sharedUuid = sharedUuid,
        sharedMetadataUUID = sharedMetadataUUID,
    )
}
