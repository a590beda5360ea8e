/*
 * Lays out the discovery page for landscape screens. DiscoveryHomeLandscape collects the view
 * state, selected user type and social flags, then places a pinned toolbar and a body inside a
 * scaffold. The toolbar's callback sets showBottomMenu to true, and BottomMenu's dismiss callback
 * sets it back to false. landscapeBody splits a row into weighted halves: the continue-playing
 * card, and then either the Depp page or the membership upsell. For members, an offline hint or
 * error notice is laid over the bottom, and its measured height is fed back as extra bottom
 * padding.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.tokens.color.GradientEnd
import com.netflix.hawkins.consumer.tokens.color.GradientStart
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.compose.contrib.component.HawkinsScaffold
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
import kotlinx.coroutines.flow.StateFlow

/**
 * Landscape layout of the discovery page: toolbar, content and the optional bottom menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    toolbarState: StateFlow<*>,
    rowCount: Int,
    isTablet: Boolean,
    menuState: StateFlow<*>,
    aboutGameData: LiveData<*>,
    achievementCountData: LiveData<*>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    isLoading: Boolean,
    isOffline: Boolean,
    selectedTab: StateFlow<UserType>,
    bannerState: StateFlow<*>,
    pinnedState: StateFlow<*>,
    toolbarExtraState: StateFlow<*>,
    modifier: Modifier = Modifier,
) {
    // Only these three flows are collected at this level. internetState and currentGame pass down
    // as flows and are collected inside landscapeBody, so changes to them recompose only the body.
    val viewStateValue by viewState.collectAsStateWithLifecycle()
    val userType by selectedTab.collectAsStateWithLifecycle()
    val socialFeatureFlagsValue by socialFeatureFlags.collectAsStateWithLifecycle()
    // The scroll behavior is fed by the nestedScrollConnection attached to the scaffold below.
    // Without that modifier, content scrolling would never reach the top bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // A plain remember, not a saveable one, so the menu closes whenever this composable leaves
    // composition or the activity is recreated.
    var showBottomMenu by remember { mutableStateOf(false) }
    // A Box is used so that BottomMenu, drawn after the scaffold, stacks on top of it rather than
    // being laid out beside it.
    Box(modifier = modifier.fillMaxSize().tagged("DiscoveryHome_landscape")) {
        // The zero contentWindowInsets keep the scaffold padding limited to the top bar's size.
        // System bar insets are applied inside landscapeBody instead. The transparent colors let
        // whatever is behind this composable show through.
        HawkinsScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarLandscape(
                    menuState,
                    selectedTab,
                    toolbarState,
                    scrollBehavior,
                    toolbarExtraState,
                    { showBottomMenu = true },
                    Modifier.tagged("DiscoveryHome_landscape_toolbar"),
                )
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { padding ->
                landscapeBody(
                    internetState,
                    viewStateValue,
                    currentGame,
                    aboutGameData,
                    rowCount,
                    isTablet,
                    eventHandler,
                    socialFeatureFlagsValue,
                    userType,
                    isLoading,
                    isOffline,
                    bannerState,
                    pinnedState,
                    Modifier.tagged("DiscoveryHome_landscape_content"),
                    padding,
                )
            },
        )
        // When the dismiss lambda sets the flag to false, the menu leaves composition entirely.
        if (showBottomMenu) {
            BottomMenu(
                internetState,
                menuState,
                eventHandler,
                achievementCountData,
                socialFeatureFlagsValue,
                userType,
                { showBottomMenu = false },
                Modifier.tagged("DiscoveryHome_landscape_bottom_menu"),
            )
        }
    }
}

/**
 * Continue playing card next to the upsell or Depp page, with the offline hint or error notice on top.
 */
@Composable
private fun landscapeBody(
    internetState: StateFlow<InternetState>,
    viewState: DiscoveryViewState,
    currentGame: StateFlow<CurrentGame>,
    aboutGameData: LiveData<*>,
    rowCount: Int,
    isTablet: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: SocialFeatureFlags,
    currentUser: UserType,
    isLoading: Boolean,
    isOffline: Boolean,
    bannerState: StateFlow<*>,
    pinnedState: StateFlow<*>,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    val internet by internetState.collectAsStateWithLifecycle()
    val game by currentGame.collectAsStateWithLifecycle()
    // Height in pixels of the hint or notice shown at the bottom, kept clear below the content.
    var overlayHeight by remember { mutableStateOf(0) }
    // The Depp page is hidden when the page failed to load and there is nothing to show.
    val showDeppPage = !(viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null)
    // The outer Box lets the hint or error notice be aligned to BottomCenter over the row, not
    // placed inside it.
    Box(modifier = modifier.fillMaxSize()) {
        // systemBarsPadding adds the system bar insets here, because the scaffold was told to
        // apply none.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bottom padding is the scaffold's bottom padding plus the overlay height
            // converted from pixels to dp using the system display density. For example, a 120 px
            // overlay at density 3.0 adds 40.dp. With no overlay measured, it adds nothing.
            ContinuePlayingExpanded(
                game.title,
                rowCount,
                isTablet,
                game.buttons,
                aboutGameData,
                socialFeatureFlags,
                bannerState,
                pinnedState,
                eventHandler,
                Modifier
                    .weight(1f)
                    .tagged("DiscoveryHome_landscape_continue_playing_expanded"),
                PaddingValues(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding() +
                        (overlayHeight / Resources.getSystem().displayMetrics.density).dp,
                ),
            )
            // The Depp page is reserved for users who are neither guests nor non-members. Everyone
            // else gets the upsell in the second slot.
            if (!UserType.isGuest(currentUser) && !UserType.isNonMember(currentUser)) {
                // When this is false, the row holds only one weighted child, so the
                // continue-playing card takes the full width.
                if (showDeppPage) {
                    // The Depp page's bottom padding leaves out overlayHeight. The gradient runs
                    // from GradientStart to GradientEnd at rising alphas of 0.4, 0.6 and 0.7.
                    DiscoveryDeppPage(
                        viewState,
                        eventHandler,
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(start = 16.dp)
                            .tagged("DiscoveryHome_landscape_depp"),
                        PaddingValues(
                            top = padding.calculateTopPadding(),
                            bottom = padding.calculateBottomPadding(),
                        ),
                        listOf(
                            GradientStart.toColor(),
                            GradientEnd.toColor().copy(alpha = 0.4f),
                            GradientEnd.toColor().copy(alpha = 0.6f),
                            GradientEnd.toColor().copy(alpha = 0.7f),
                        ),
                    )
                }
            } else {
                // The upsell uses the same bottom padding as the card, including the overlay
                // height. It also has fixed side padding of 8.dp at the start and 30.dp at the
                // end.
                MembershipUpsellGroup(
                    eventHandler,
                    isLoading,
                    isOffline,
                    currentUser,
                    Modifier
                        .weight(1f)
                        .padding(
                            start = 8.dp,
                            top = padding.calculateTopPadding(),
                            end = 30.dp,
                            bottom = padding.calculateBottomPadding() +
                                (overlayHeight / Resources.getSystem().displayMetrics.density).dp,
                        ),
                )
            }
        }
        // Overlays are drawn only for users whose type UserType.isMember accepts. Being offline
        // takes precedence: while offline, the error notice is not shown even if loading failed.
        if (UserType.isMember(currentUser)) {
            if (internet == InternetState.OFFLINE) {
                // onGloballyPositioned stores the hint's pixel height in overlayHeight. That state
                // change recomposes the row so the card and upsell are padded clear of the hint.
                // The navigation bar insets passed in keep the hint above the system navigation
                // bar.
                OfflineHint(
                    stringResource(R.string.g2g_discovery_will_sync),
                    false,
                    Modifier
                        .onGloballyPositioned { overlayHeight = it.size.height }
                        .tagged("DiscoveryHome_landscape_offline")
                        .align(Alignment.BottomCenter),
                    WindowInsets.navigationBars.asPaddingValues(),
                )
            } else if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
                // This condition is the exact negation of showDeppPage, so the full-width error
                // notice appears in place of the hidden Depp page. Its height feeds overlayHeight
                // in the same way as the offline hint.
                ErrorLandscapeWithGradient(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { overlayHeight = it.size.height }
                        .align(Alignment.BottomCenter)
                        .tagged("DiscoveryHome_landscape_error"),
                    WindowInsets.navigationBars.asPaddingValues(),
                )
            }
        }
    }
}
