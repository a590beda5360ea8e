/*
 * Draws the landscape discovery toolbar as a Material 3 center-aligned top app bar with no title,
 * the profile icon in its navigation slot and the games logo pinned to the end of its actions
 * slot. Only the logo URL flow is collected here; the user type, profile and visibility flows are
 * passed to ProfileIcon as they are, along with the click callback. The caller's scroll behavior
 * drives the bar, but both container colors resolve to the same surface token, so its color does
 * not change on scroll.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor as ContainerColorToken
import com.netflix.hawkins.consumer.tokens.compose.toColor as resolveColor
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.util.TestTags as ComposeTestTags
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Opt-in is needed because CenterAlignedTopAppBar and TopAppBarScrollBehavior are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarLandscape(
    userType: StateFlow<UserType>,
    userProfile: StateFlow<UserProfile?>,
    logoUrl: StateFlow<String>,
    behavior: TopAppBarScrollBehavior,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collected with lifecycle awareness, so updates stop while the lifecycle is below STARTED,
    // and each new URL recomposes the logo.
    val netflixGamesLogo by logoUrl.collectAsStateWithLifecycle()
    CenterAlignedTopAppBar(
        title = {},
        modifier = modifier
            .padding(horizontal = 0.dp),
        navigationIcon = {
            ProfileIcon(
                userProfile,
                userType,
                onlineVisibility,
                { onProfileClick() },
                ComposeTestTags.withTestTag(
                    Modifier,
                    "DiscoveryToolbarLandscape_profile_button",
                ),
            )
        },
        actions = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val logoContentDescription = stringResource(
                    R.string.netflix_games_brand_logo_a11y
                )
                // Fit keeps the aspect ratio inside the 70 by 30 dp box, so a 140 by 30 image
                // draws at 70 by 15. The full-width Box lets CenterEnd push it against the bar's
                // end edge, 8 dp in.
                AsyncImage(
                    model = netflixGamesLogo,
                    contentDescription = logoContentDescription,
                    modifier = ComposeTestTags.withTestTag(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .size(width = 70.dp, height = 30.dp),
                        "DiscoveryToolbarLandscape_games_logo",
                    ),
                    contentScale = ContentScale.Fit
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ContainerColorToken.resolveColor(),
            scrolledContainerColor = ContainerColorToken.resolveColor(),
        ),
        scrollBehavior = behavior
    )
}
