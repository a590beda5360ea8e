/*
 * Lays out the discovery home for both orientations through one private composable. The public
 * entries only fix the landscape flag and pass their arguments through, and landscape passes no
 * page colours. DiscoveryHome collects the flows as lifecycle-aware state. It then builds a
 * toolbar, the continue-playing card, and either the discovery page or the membership upsell. On
 * top of these it adds an offline hint or error banner and, when asked, the bottom menu. Every
 * user action leaves through the single event handler; only the bottom menu's visibility is kept
 * locally.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroup
import com.netflix.mediaclient.util.withTag as tagged
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The discovery home in landscape, in the discovery fragment's form: the game's card beside the
 * discovery page (or the membership upsell for guests), under the toolbar whose profile icon opens
 * the bottom menu.
 */
@Composable
internal fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    discoveryFragmentViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    stringResourceId: Int,
    isGamesFeatureEnabled: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGameState: LiveData<MenuAboutGame>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagState: StateFlow<SocialFeatureFlags>,
    canShowUpsellDialog: Boolean,
    isGuestAllowedToSignUpAndLogIn: Boolean,
    type: StateFlow<UserType?>,
    invites: StateFlow<Int>,
    friends: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
) = DiscoveryHome(
    true, internetState, discoveryFragmentViewState, currentGameState, gamesLogoState, stringResourceId,
    isGamesFeatureEnabled, currentProfileState, achievementCount, aboutGameState, discoveryMenuFragmentEventHandler,
    socialFeatureFlagState, canShowUpsellDialog, isGuestAllowedToSignUpAndLogIn, type, invites, friends,
    onlineVisibilitySettingState, null,
)

/**
 * The discovery home in portrait: the game's card above the discovery page (or the upsell).
 * [stringPlayResId] is the short form of the play label, for the collapsed card.
 */
@Composable
internal fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    discoveryFragmentViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    stringPlayGameResId: Int,
    stringPlayResId: Int,
    isGamesFeatureEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    canShowUpsellDialog: Boolean,
    isGuestAllowedToSignUpAndLogIn: Boolean,
    userType: StateFlow<UserType?>,
    invites: StateFlow<Int>,
    friends: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    gradientProgressList: List<Color>? = null,
) = DiscoveryHome(
    false, internetState, discoveryFragmentViewState, currentGameState, gamesLogoState, stringPlayGameResId,
    isGamesFeatureEnabled, currentProfileState, achievementCount, aboutGame, discoveryMenuFragmentEventHandler,
    socialFeatureFlags, canShowUpsellDialog, isGuestAllowedToSignUpAndLogIn, userType, invites, friends,
    onlineVisibilitySettingState, gradientProgressList,
)

/**
 * Shared by both orientations: landscape puts card and page side by side, and portrait stacks
 * them. Arguments are matched by position, so the entries' isGamesFeatureEnabled arrives as
 * showAchievements and their play label id arrives as playButtonResId. Reordering a parameter here
 * must be mirrored in both calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscoveryHome(
    landscape: Boolean,
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    playButtonResId: Int,
    showAchievements: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGame: LiveData<MenuAboutGame>,
    handler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    canShowUpsellDialog: Boolean,
    isGuestAllowedToSignUpAndLogIn: Boolean,
    userTypeState: StateFlow<UserType?>,
    invites: StateFlow<Int>,
    friends: StateFlow<Int>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    pageColors: List<Color>?,
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least started.
    // Each new value recomposes just the parts that read it.
    val internet by internetState.collectAsStateWithLifecycle()
    val state by viewState.collectAsStateWithLifecycle()
    val game by currentGameState.collectAsStateWithLifecycle()
    val socialFeatureFlags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    val userType by userTypeState.collectAsStateWithLifecycle()
    // The only state held here. remember keeps it across recompositions, but it resets to closed
    // when the screen leaves the composition.
    var showBottomMenu by remember { mutableStateOf(false) }
    // A page counts as failed only when loading ended in ERROR and no earlier data is held. For
    // example, ERROR with data null hides the page; ERROR with data present keeps the old page on
    // screen.
    val pageFailed = state.pageLoadingState == LoadingState.ERROR && state.data == null
    // The root gets this tag, and every child's tag is built on it, for example
    // DiscoveryHome_portrait_toolbar.
    val tag = if (landscape) "DiscoveryHome_landscape" else "DiscoveryHome_portrait"

    // The Box lets the banners and the bottom menu be drawn over the column; systemBarsPadding
    // keeps all of it clear of the system bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding().tagged(tag)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The toolbar needs the player's type: it shows once the type is known.
            userType?.let { knownType ->
                val knownTypeState = remember(knownType) { MutableStateFlow(knownType) }
                // The toolbar takes a StateFlow of a non-null type, so the known type is wrapped
                // in one, remembered per type, and rebuilt only when the type changes. The same
                // landscape toolbar is used in both orientations. Its profile callback only sets
                // the flag that opens the bottom menu.
                DiscoveryToolbarLandscape(
                    knownTypeState,
                    currentProfileState,
                    gamesLogoState,
                    TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState()),
                    onlineVisibility,
                    { showBottomMenu = true },
                    Modifier.tagged("${tag}_toolbar"),
                )
            }
            // The card and the page are lambdas taking a Modifier, so the same content can be
            // placed in a Row or a Column with the weights each orientation needs.
            val card: @Composable (Modifier) -> Unit = { modifier ->
                ContinuePlayingExpanded(
                    game.title,
                    playButtonResId,
                    showAchievements,
                    game.buttons,
                    achievementCount,
                    socialFeatureFlags,
                    friends,
                    invites,
                    handler,
                    modifier.tagged("${tag}_continue_playing"),
                )
            }
            // Chooses what goes beside or under the card: the upsell, the page, or nothing.
            val page: @Composable (Modifier) -> Unit = { modifier ->
                if (!UserType.isMemberOrRegisteredGuest(userType)) {
                    // Users who are neither members nor registered guests see the membership
                    // upsell instead of the discovery page, whatever the page's loading state.
                    MembershipUpsellGroup(handler, canShowUpsellDialog, isGuestAllowedToSignUpAndLogIn, userType, modifier)
                } else if (!pageFailed) {
                    // A failed page draws nothing here; for members who are online, the error
                    // banner in the overlay takes its place. With pageColors, the page also gets
                    // zero padding; without them it keeps its own default arguments.
                    if (pageColors != null) {
                        DiscoveryDeppPage(state, handler, modifier.tagged("${tag}_depp"), PaddingValues(), pageColors)
                    } else {
                        DiscoveryDeppPage(state, handler, modifier.tagged("${tag}_depp"))
                    }
                }
            }
            // The landscape flag is the only thing that changes the arrangement; the content is
            // the same in both branches.
            if (landscape) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    // Equal weights split the width in half between card and page, with a 16 dp
                    // gap inside the page's half.
                    card(Modifier.weight(1f))
                    page(Modifier.weight(1f).padding(start = 16.dp))
                }
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    card(Modifier.fillMaxWidth())
                    // The card takes only the height it needs, and the page's weight gives it all
                    // the remaining height.
                    page(Modifier.weight(1f).fillMaxWidth())
                }
            }
        }
        // The offline hint and the error banner show only for members. Guests and other users see
        // neither.
        if (UserType.isMember(userType)) {
            // Offline takes precedence over failure: a member who is offline with a failed page
            // sees only the hint.
            if (internet == InternetState.OFFLINE) {
                OfflineHint(
                    stringResource(R.string.g2g_discovery_will_sync),
                    !landscape,
                    Modifier.align(Alignment.BottomCenter).tagged("${tag}_offline"),
                )
            } else if (pageFailed) {
                // Pinned to the bottom at full width, over whatever the column drew there.
                ErrorLandscapeWithGradient(Modifier.fillMaxWidth().align(Alignment.BottomCenter).tagged("${tag}_error"))
            }
        }
        // Drawn last in the Box, so the menu sits above everything else. Its dismiss callback
        // clears the flag, which removes it from the composition.
        if (showBottomMenu) {
            BottomMenu(
                internetState,
                currentProfileState,
                handler,
                aboutGame,
                socialFeatureFlags,
                userType,
                { showBottomMenu = false },
                Modifier.tagged("${tag}_bottom_menu"),
            )
        }
    }
}
