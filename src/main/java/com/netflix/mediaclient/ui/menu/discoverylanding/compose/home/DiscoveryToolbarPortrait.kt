/*
 * Builds the portrait top app bar for the discovery menu. Its expanded area shows the current
 * game's continue-playing content. Its title slot swaps a remote games logo for a collapsed
 * continue-playing row as the bar scrolls away. Three StateFlows are collected here, and the
 * remaining flows go to child composables uncollected. One derived collapsed flag drives all three
 * AnimatedVisibility blocks, so the logo and expanded content fade out exactly when the collapsed
 * row fades in. The expanded content writes its measured height into state that feeds the bar's
 * expandedHeight, so the bar resizes to fit after the first layout pass.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import androidx.lifecycle.w_2
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.tokens.colors.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.colorOf
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun DiscoveryToolbarPortrait(
    profileFlow: StateFlow<*>,
    profileImageFlow: StateFlow<*>,
    currentGameFlow: StateFlow<CurrentGame>,
    logoUrlFlow: StateFlow<String>,
    expandedContentId: Int,
    collapsedContentId: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    isInteractive: Boolean,
    lifecycleOwner: w_2,
    socialFeatureFlagsFlow: StateFlow<SocialFeatureFlags>,
    gameProgressFlow: StateFlow<*>,
    achievementCountFlow: StateFlow<*>,
    profileBadgeFlow: StateFlow<*>,
    onProfileClick: () -> Unit,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle uses its default lifecycle owner, not the lifecycleOwner
    // parameter, which is only passed on to ContinuePlayingExpanded. Title and buttons are read
    // from the latest CurrentGame on each recomposition.
    val currentGame = currentGameFlow.collectAsStateWithLifecycle()
    val logoUrl = logoUrlFlow.collectAsStateWithLifecycle()
    val socialFeatureFlags = socialFeatureFlagsFlow.collectAsStateWithLifecycle()
    // The toolbar counts as collapsed once it is more than 90% scrolled away.
    val isCollapsed = remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.9 } }
    // Density turns the measured pixel height into dp, and the configuration supplies the screen
    // height for the first height guess.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Starts at half the screen height and is replaced by the measured height of the expanded content.
    val expandedHeight = remember { mutableStateOf((configuration.screenHeightDp * 0.5).toFloat().dp) }

    // The slots are passed by position: expanded content, an empty slot, the profile icon, then
    // the title area that holds the logo and the collapsed row.
    CustomLargeTopAppBar(
        {
            // Enter uses the default fade, while exit uses a 150 ms keyframes fade so the content
            // disappears quickly as the bar nears collapse.
            AnimatedVisibility(
                visible = !isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(keyframes { durationMillis = 150 }),
            ) {
                // onGloballyPositioned comes before padding in the chain, so the reported size
                // includes the 44 dp vertical padding. If the content measures 200 dp, the
                // callback sees 288 dp, and expandedHeight becomes 288 dp plus the small bar
                // container height. Each layout change writes new state and recomposes the bar.
                ContinuePlayingExpanded(
                    currentGame.value.title,
                    expandedContentId,
                    isInteractive,
                    currentGame.value.buttons,
                    lifecycleOwner,
                    socialFeatureFlags.value,
                    gameProgressFlow,
                    achievementCountFlow,
                    eventHandler,
                    Modifier
                        .onGloballyPositioned { coordinates ->
                            expandedHeight.value =
                                with(density) { coordinates.size.height.toDp() } + TopAppBarSmallTokens.ContainerHeight
                        }
                        .padding(vertical = 44.dp)
                        .withTestTag("DiscoveryToolbarPortrait_continue_playing_expanded"),
                )
            }
        },
        {},
        modifier.fillMaxWidth().padding(horizontal = 0.dp),
        {
            // The click is wrapped in a fresh lambda that forwards to onProfileClick.
            ProfileIcon(
                profileFlow,
                profileImageFlow,
                profileBadgeFlow,
                { onProfileClick() },
                Modifier.withTestTag("DiscoveryToolbarPortrait_profile_button"),
            )
        },
        {
            // The logo shows only while the bar is not collapsed. It sits left-aligned in a
            // full-size Box inside the title slot.
            AnimatedVisibility(
                visible = !isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(keyframes { durationMillis = 150 }),
            ) {
                Box(Modifier.fillMaxSize()) {
                    // The logo is fitted into a 70 by 30 dp box without cropping. Its description
                    // comes from a string resource for accessibility.
                    RemoteImage(
                        logoUrl.value,
                        stringResource(R.string.netflix_games_brand_logo_a11y),
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterStart)
                            .size(70.dp, 30.dp)
                            .withTestTag("DiscoveryToolbarPortrait_games_logo"),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            // This uses the opposite condition to the logo. During a switch, one block fades out
            // while the other fades in, so both can be drawn at once for up to the 150 ms exit.
            AnimatedVisibility(
                visible = isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(keyframes { durationMillis = 150 }),
            ) {
                Box(Modifier.fillMaxSize()) {
                    // collapsedContentId and eventHandler are the same objects the expanded
                    // content receives, so both states report through one handler.
                    ContinuePlayingCollapsed(
                        collapsedContentId,
                        eventHandler,
                        Modifier.withTestTag("DiscoveryToolbarPortrait_continue_playing_collapsed"),
                    )
                }
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                colorOf(ColorToken),
                TopAppBarSmallTokens.OnScrollContainerElevation,
            ),
            actionIconContentColor = colorOf(ColorToken),
        ),
        scrollBehavior = scrollBehavior,
        expandedHeight = expandedHeight.value,
    )
}

// Sample achievement count for previews.
private fun previewAchievementCount() = liveData { emit(AchievementCount(2, 10)) }
