/*
 * Loads the game discovery page for a menu path and exposes it to the UI as state flows, alongside
 * connectivity, the current game and a logo URL. onNetworkChange drives the first load through
 * checkAndFetchGamePage and fetchGamePage. fetchMoreSection and fetchMoreGamesForSection then grow
 * or refresh the loaded PageData in place, and all three share mutableDiscoveryViewState, so each
 * step replaces the whole DiscoveryViewState. The game name and logo URL are kept in shared
 * preferences, so the UI can show the last known values before the network answers. Click and
 * impression handlers log tracking data and open the matching game or title screens.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.SectionLoadingTriggerData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.SingleItemSectionData
import com.netflix.depp.impl.pinot.model.updatePageEntities
import com.netflix.games.ApplicationHolder as AppContextProvider
import com.netflix.mediaclient.util.TrackingInfoExt as TrackingInfoUtils
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.DeeplinkLaunchUtils as GameNavigator
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.apollographql.apollo.exception.DefaultApolloException

/**
 * dataProcessingDispatcher only runs tracking and logging work. Network fetches run on
 * viewModelScope's own dispatcher.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {
    /**
     * The single source of page data and loading state. Writers replace it wholesale (new
     * DiscoveryViewState) or copy it, so loaded data survives only where copy or an explicit
     * carry-over is used.
     */
    private val mutableDiscoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState: StateFlow<DiscoveryViewState> =
        mutableDiscoveryViewState.asStateFlow()

    /**
     * Starts ONLINE until onNetworkChange has checked real connectivity.
     */
    private val mutableInternetState =
        MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> =
        mutableInternetState.asStateFlow()

    /**
     * Read once at construction; orEmpty turns a missing preference into an empty title rather
     * than null.
     */
    private val gameName: String =
        PreferenceUtils.getStringPref(AppContextProvider.getAppContext(), "gameNameForDiscoveryMenu", "").orEmpty()
    /**
     * Last stored logo URL, written by fetchGamePage whenever a response carries a non-blank one.
     */
    private val gameLogoUrl: String =
        PreferenceUtils.getStringPref(AppContextProvider.getAppContext(), "netflixGameLogoUrlForDiscoveryMenu", "").orEmpty()

    /**
     * Seeded with the cached name only, so the section data stays unset until cacheGameName sees a
     * single-item first section.
     */
    private val mutableCurrentGame = MutableStateFlow(CurrentGame(gameName))
    val currentGameState: StateFlow<CurrentGame> = mutableCurrentGame.asStateFlow()

    private val mutableGamesLogo = MutableStateFlow(gameLogoUrl)
    val gamesLogoState: StateFlow<String> = mutableGamesLogo.asStateFlow()

    /**
     * Always starts from a fresh LOADING state with no data, so any page already shown is dropped
     * while the request runs.
     */
    private fun fetchGamePage() {
        discoveryCl.logDiscoveryMenuRequested()
        mutableDiscoveryViewState.update {
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            // runCatching turns any repository exception into a failed Result, so every failure
            // ends in the ERROR state instead of escaping the coroutine.
            val response = runCatching {
                discoveryRepo.getDiscoveryPage(menuSettingType.getPath())
            }
            if (response.isFailure) {
                val message = "Failed to fetch game page - status: -" +
                    " error msg: ${response.exceptionOrNull()}"
                discoveryCl.logFailure(message)
                mutableDiscoveryViewState.update {
                    DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                }
            }
            // A successful call can still carry no page; that case is logged and treated as ERROR
            // just like an exception.
            if (response.isSuccess) {
                val result = response.getOrThrow()
                val pageData = result.pinotGamesSdkHomePage
                    ?.pinotSectionListPage?.let {
                        PageData(it)
                    }

                if (pageData == null) {
                    val error = "Failed to fetch game page"
                    discoveryCl.logFailure(error)
                    mutableDiscoveryViewState.update {
                        DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                    }
                } else {
                    // cacheGameName runs before the state is published, so the current game and
                    // the page data come from the same response.
                    mutableDiscoveryViewState.update {
                        it.copy(
                            data = cacheGameName(pageData),
                            pageLoadingState = LoadingState.IDLE,
                        )
                    }
                }
                // The logo is read from the first global asset and is handled whether or not the
                // page itself was present.
                val logoUrl = result.globalAssets
                    ?.firstOrNull()?.artwork
                    ?.url
                // Blank URLs are ignored, so a response without artwork keeps the previously
                // cached logo.
                if (logoUrl != null && !logoUrl.isBlank()) {
                    PreferenceUtils.putStringPref(
                        AppContextProvider.getAppContext(),
                        "netflixGameLogoUrlForDiscoveryMenu",
                        logoUrl,
                    )
                    mutableGamesLogo.update {
                        logoUrl
                    }
                }
            }
        }
    }

    /**
     * Only members outside kids mode get a page. Anyone else gets a reset state, which drops any
     * loaded page.
     */
    private fun checkAndFetchGamePage(context: Context) {
        val isKidsModeEnabled = KidsConfigImpl(context).isKidsModeEnabled()
        if (authRepo.getUserType() == UserType.MEMBER &&
            !isKidsModeEnabled
        ) {
            // For example, an INITIAL state or an ERROR state with no data triggers a fetch.
            // LOADING or IDLE does not, so repeated network callbacks never stack duplicate
            // requests.
            if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                fetchGamePage()
            } else {
                if (
                    discoveryViewState.value.pageLoadingState == LoadingState.ERROR &&
                    discoveryViewState.value.data == null
                ) {
                    fetchGamePage()
                }
            }
        } else {
            mutableDiscoveryViewState.value = DiscoveryViewState()
        }
    }

    /**
     * Works only on the first section and only when it is a SingleItemSectionData. The page is
     * returned unchanged either way.
     */
    @Suppress("AvoidComplexExpressions")
    private fun cacheGameName(pageData: PageData): PageData {
        pageData.sections.firstOrNull()?.let { sectionData ->
            if (sectionData is SingleItemSectionData) {
                val gameName =
                    sectionData.billboard
                        ?.displayString

                // Storing the name is wrapped in runCatching, so a preference write failure only
                // logs an error and never stops the page from loading.
                if (gameName != null) {
                    val saved = runCatching {
                        PreferenceUtils.putStringPref(
                            AppContextProvider.getAppContext(),
                            "gameNameForDiscoveryMenu",
                            gameName,
                        )
                    }
                    saved.exceptionOrNull()?.let {
                        Log.error(
                            logTag,
                            "Failed to store app name in shared pref $it",
                        )
                    }
                }
                // Runs even when the billboard has no display string. For example, with a null
                // name and a cached title, the title is kept and only the section data is
                // attached.
                mutableCurrentGame.update {
                    CurrentGame(
                        gameName ?: it.title,
                        sectionData,
                    )
                }
            }
        }
        return pageData
    }

    /**
     * Only SectionLoadingTriggerData sections can load more entities; any other section type
     * changes no state.
     */
    fun fetchMoreGamesForSection(
        data: ServerElementSectionData,
    ) {
        if (data is SectionLoadingTriggerData) {
            viewModelScope.launch {
                val response = runCatching {
                    discoveryRepo.fetchCarouselEntities(
                        data.identifier,
                        data.decoderContext,
                    )
                }
                // A failed load keeps the existing page and only resets the loading state to IDLE.
                if (response.isFailure) {
                    val message = "Failed to load more carousel entities - status: -" +
                        " error msg: ${response.exceptionOrNull()}"
                    discoveryCl.logFailure(message)
                    mutableDiscoveryViewState.update {
                        it.copy(
                            pageLoadingState = LoadingState.IDLE,
                        )
                    }
                }
                if (response.isSuccess) {
                    val pageEntities = response.getOrThrow()
                    // Merges the fetched entities into the matching section of the loaded page. If
                    // no page is loaded, data stays null.
                    mutableDiscoveryViewState.update { viewState ->
                        val pageData = viewState.data?.let {
                            it.updatePageEntities(
                                data.sectionData,
                                pageEntities,
                            )
                        }
                        DiscoveryViewState(
                            pageData,
                            LoadingState.IDLE,
                        )
                    }
                }
            }
        } else {
            DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
        }
    }

    /**
     * Fetches the next block of sections for the same menu path and adds it to the page already
     * loaded.
     */
    fun fetchMoreSection(pageData: PageData) {
        viewModelScope.launch {
            val response = runCatching {
                // The cursor comes from the last page's pageInfo and may be null, in which case
                // the request is sent without a token.
                val nextPageToken =
                    pageData.data
                        .sections
                        ?.pageInfo
                        ?.endCursor

                // A response without a section page is thrown as an exception inside runCatching,
                // so it takes the same failure path as a network error.
                discoveryRepo.getDiscoveryPage(
                    menuSettingType.getPath(),
                    nextPageToken,
                ).pinotGamesSdkHomePage
                    ?.pinotSectionListPage ?: throw DefaultApolloException("No data found in response")
            }
            // On failure the current page stays on screen and loading returns to IDLE.
            if (response.isFailure) {
                val message = "Failed to fetch game page - status: -" +
                    " error msg: ${response.exceptionOrNull()}"
                discoveryCl.logFailure(message)
                mutableDiscoveryViewState.update {
                    it.copy(
                        pageLoadingState = LoadingState.IDLE,
                    )
                }
            }
            if (response.isSuccess) {
                val pageResponse = response.getOrThrow()
                // Builds the new page from the response plus the page already in state
                // (viewState.data), not the pageData argument, so concurrent updates to the state
                // are kept.
                mutableDiscoveryViewState.update { viewState ->
                    DiscoveryViewState(
                        PageData(pageResponse, viewState.data),
                        LoadingState.IDLE,
                    )
                }
            }
        }
    }

    override fun onCleared() {}

    /**
     * Logs the click and opens a target chosen by the entity kind. App icons use the server's
     * action type; both box-art kinds open the title deeplink.
     */
    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        when (data) {
            is ServerElementEntityData.AppIconEntityData -> {
                // Fetched once and shared by the click log and the navigation call below.
                val discoveryClInfo = discoveryCl.getDiscoveryClInfoForDiscoveryMenu()
                val treatment = data.data.pinotAppIconEntityTreatment
                val actionData = treatment?.onPress?.anyAction
                val target = treatment?.unifiedEntity?.onGame
                // Redirect target reported with the click tracking info
                val targetRedirect = when (actionData?.typename) {
                    "PinotNavigateToAppStoreAction" -> "store"
                    "PinotNavigateToNetflixAppAction" -> "netflixApp"
                    else -> null
                }

                // The click log runs on the data-processing dispatcher and is not awaited, so
                // navigation below does not wait for it.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data.trackingInfo?.let { info ->
                        TrackingInfoUtils.withField(info, "targetRedirect", targetRedirect)?.let {
                            discoveryCl.putCasting(it)
                            discoveryCl.logDeviceClick(it, discoveryClInfo)
                        }
                    }
                }
                // A null action gives a null typename, which falls into the else branch.
                when (actionData?.typename) {
                    "PinotNavigateToDisplayPageAction" -> {
                        // The display-page click log is a separate event from the device click
                        // logged above.
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo
                                ?.let(discoveryCl::logDisplayPageClick)
                        }
                        // When the entity has no tracking info, a fallback GameTrackingInfo is
                        // built from the game's own ids so the details screen still opens.
                        target?.let { game ->
                            GameNavigator.openGdpActivity(
                                context,
                                game.gameId,
                                discoveryClInfo,
                                data.trackingInfo
                                    ?: GameTrackingInfo(game.gameId, game.unifiedEntityId, "", 0, 0, 0),
                            )
                        }
                    }

                    "PinotNavigateToAppStoreAction" -> {
                        // Nothing opens when the action carries no package name: the installed game
                        // opens, else its store page.
                        actionData?.onPinotNavigateToAppStoreAction?.packageName?.let { packageName ->
                            GameNavigator.launchGame(
                                context,
                                packageName,
                                discoveryClInfo,
                                null,
                            )
                        }
                    }

                    "PinotNavigateToNetflixAppAction" -> {
                        // Needs the game target; without it the click is logged but nothing opens.
                        target?.let {
                            GameNavigator.openGameDeeplink(
                                context,
                                it.gameId,
                                discoveryClInfo,
                                it.unifiedEntityId,
                            )
                        }
                    }

                    else -> {
                        // Unknown or missing action types are logged and then handled like the
                        // Netflix app action, opening the game deeplink.
                        Log.error(logTag, "Unsupported action type: ${actionData?.typename}")
                        target?.let {
                            GameNavigator.openGameDeeplink(
                                context,
                                it.gameId,
                                discoveryClInfo,
                                it.unifiedEntityId,
                            )
                        }
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                // Box-art entities open a title deeplink from videoSummaryData instead of a game
                // screen.
                val discoveryClInfo = discoveryCl.getDiscoveryClInfoForDiscoveryMenu()
                val trackingInfo = data.trackingInfo

                // A missing tracking record skips only the click log. Navigation still happens,
                // to the title in the Netflix app.
                if (trackingInfo != null) {
                    discoveryCl.logDeviceClick(trackingInfo, discoveryClInfo)
                } else {
                    Log.error(logTag, "Null tracking info for game entity on click")
                }

                // Any missing step in the treatment chain leaves game null, and nothing is opened.
                val game = data.data
                    .pinotBoxShotEntityTreatment
                    ?.unifiedEntity
                    ?.movieOrShowEntity
                    ?.videoSummaryData

                game?.let {
                    GameNavigator.openTitleDeeplink(
                        context,
                        it.videoId,
                        discoveryClInfo,
                        it.unifiedEntityId,
                    )
                }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // Same flow as BoxArtEntityData, reading the standard box-shot treatment.
                val discoveryClInfo = discoveryCl.getDiscoveryClInfoForDiscoveryMenu()
                val trackingInfo = data.trackingInfo

                // A missing tracking record skips only the click log. Navigation still happens,
                // to the title in the Netflix app.
                if (trackingInfo != null) {
                    discoveryCl.logDeviceClick(trackingInfo, discoveryClInfo)
                } else {
                    Log.error(logTag, "Null tracking info for game entity on click")
                }

                val game = data.data
                    .pinotStandardBoxshotEntityTreatment
                    ?.unifiedEntity
                    ?.movieOrShowEntity
                    ?.videoSummaryData

                game?.let {
                    GameNavigator.openTitleDeeplink(
                        context,
                        it.videoId,
                        discoveryClInfo,
                        it.unifiedEntityId,
                    )
                }
            }
        }
    }

    /**
     * App-icon impressions go through discoveryCl on the data-processing dispatcher. Both box-art
     * kinds log a Presented event for the box-art view directly on the calling thread.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo
                        ?.let(discoveryCl::log)
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                entityData.trackingInfo
                    ?.let {
                        Logger.logEvent(
                            Presented(
                                AppView.boxArt,
                                false,
                                it,
                            ),
                        )
                    }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // An entity without tracking info logs no impression.
                entityData.trackingInfo
                    ?.let {
                        Logger.logEvent(
                            Presented(
                                AppView.boxArt,
                                false,
                                it,
                            ),
                        )
                    }
            }
        }
    }

    /**
     * The connectivity check and the page fetch run in viewModelScope. Going offline only changes
     * internetState and leaves the loaded page in place.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            val isEnabled = ConnectivityUtils.isConnected(context)
            if (isEnabled) {
                // The fetch check runs before internetState turns ONLINE, so the loading state is
                // already set when the UI sees the reconnection.
                checkAndFetchGamePage(context)
                mutableInternetState.update {
                    InternetState.ONLINE
                }
            } else {
                mutableInternetState.update {
                    InternetState.OFFLINE
                }
            }
        }
    }

    /**
     * The companion extends LogTag with this class's tag name.
     */
    companion object : LogTag("DiscoveryViewModel")
}
