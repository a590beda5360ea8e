/*
 * Lays out the profile gate for both orientations through one private composable: the
 * confirm-profile panel beside or above the discovery page, with an error banner when the page has
 * failed. The public entries only fix the orientation and pass through the view state, the profile
 * flow and the event handler. The panel and the page both report user actions through that one
 * handler, and the screen keeps no state of its own.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.withTag as tagged
import kotlinx.coroutines.flow.StateFlow

/**
 * The profile gate before play, in landscape, in the discovery fragment's form: the profile to
 * confirm beside the discovery page.
 */
@Composable
internal fun DiscoveryProfileGateLandscape(
    discoveryFragmentViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
) = DiscoveryProfileGate(true, discoveryFragmentViewState, currentProfileState, discoveryMenuFragmentEventHandler)

/** The profile gate before play, in portrait: the profile to confirm above the discovery page. */
@Composable
internal fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    discoveryFragmentViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGame: LiveData<MenuAboutGame>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    userType: StateFlow<UserType?>,
) = DiscoveryProfileGate(false, discoveryFragmentViewState, currentProfileState, discoveryMenuFragmentEventHandler)

/**
 * Shows only what the collected view state and the profile flow give it. Unlike the home screen,
 * it has no toolbar, upsell or bottom menu.
 */
@Composable
private fun DiscoveryProfileGate(
    landscape: Boolean,
    viewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
) {
    val state by viewState.collectAsStateWithLifecycle()
    // The same failure rule as the home screen: ERROR alone is not enough, and there must also be
    // no page data. For example, a refresh that errors while a page is held keeps that page on
    // screen.
    val pageFailed = state.pageLoadingState == LoadingState.ERROR && state.data == null
    // The root gets this tag, and each child's tag is built on it, for example
    // DiscoveryProfileGate_landscape_depp.
    val tag = if (landscape) "DiscoveryProfileGate_landscape" else "DiscoveryProfileGate_portrait"
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding().tagged(tag)) {
        // A single lambda, so both layouts place the same panel with their own modifier; 16 dp of
        // padding is added on top of whatever the caller passes.
        val gate: @Composable (Modifier) -> Unit = { modifier ->
            ConfirmProfile(currentProfileState, handler, modifier.padding(16.dp).tagged("${tag}_confirm_profile"))
        }
        if (landscape) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // Panel and page split the width in half. When the page has failed it is left out,
                // and the panel keeps only its half of the row.
                gate(Modifier.weight(1f))
                if (!pageFailed) DiscoveryDeppPage(state, handler, Modifier.weight(1f).tagged("${tag}_depp"))
            }
        } else {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The panel takes its natural height and is centred across the width. The page's
                // weight gives it all the remaining height.
                gate(Modifier)
                if (!pageFailed) DiscoveryDeppPage(state, handler, Modifier.weight(1f).fillMaxWidth().tagged("${tag}_depp"))
            }
        }
        // Unlike the home screen, the banner here shows whenever the page has failed, whatever the
        // network state or the user type.
        if (pageFailed) {
            ErrorLandscapeWithGradient(Modifier.fillMaxWidth().align(Alignment.BottomCenter).tagged("${tag}_error"))
        }
    }
}
