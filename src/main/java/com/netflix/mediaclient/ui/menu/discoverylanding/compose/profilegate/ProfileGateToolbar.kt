/*
 * Builds a transparent large top app bar for the profile gate that swaps its content as the user
 * scrolls. The scroll behavior's collapsed fraction feeds one derived flag: while it is false the
 * title slot fades in the expanded profile view, and once it turns true the actions slot fades in
 * the continue-to-play view. The expanded view measures itself whenever it is positioned and
 * writes the result into a shared height state. The bar reads that state back as its
 * collapsedHeight, so until the first measurement arrives it uses an estimate based on screen
 * height.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import kotlinx.coroutines.flow.O_2

/**
 * Uses a strict comparison: a fraction of exactly 0.8 still counts as expanded, while 0.85 counts
 * as collapsed.
 */
private fun isCollapsed(
    behavior: TopAppBarScrollBehavior
): Boolean {
    return behavior.state.collapsedFraction > 0.8
}

// Expanded height is the measured content height plus the collapsed bar height.
private fun updateHeight(
    density: Density,
    height: MutableState<Dp>,
    coordinates: LayoutCoordinates
) {
    // For example, if the measured content is 300dp, the stored height is 300dp plus this
    // container height.
    val paddingAtTop = TopAppBarSmallTokens.ContainerHeight
    height.value = with(density) { coordinates.size.height.toDp() } + paddingAtTop
}

@Composable
private fun ExpandedToolbarContent(
    profile: O_2,
    handler: DiscoveryMenuFragmentEventHandler,
    density: Density,
    height: MutableState<Dp>
) {
    // Because onGloballyPositioned comes before padding in the chain, the measured size includes
    // the padding, so 32dp top and bottom add 64dp to the height that is reported. The modifier
    // returned by getMetric is the one handed to ProfileGateExpanded.
    CpuMetricsCollector.getMetric(
        Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                updateHeight(
                    density,
                    height,
                    coordinates
                )
            }
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp
            ),
        "ProfileGateToolbar_expanded"
    ).let { modifier ->
        ProfileGateExpanded(
            profile,
            handler,
            modifier
        )
    }
}

@Composable
private fun ContinueToPlayContent(
    profile: O_2,
    handler: DiscoveryMenuFragmentEventHandler
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The tagged modifier returned here goes only to ConfirmProfileAndPlay, while the
        // surrounding Box fills the actions slot.
        CpuMetricsCollector.getMetric(
            Modifier,
            "ProfileGateToolbar_continue_to_play"
        ).let { modifier ->
            ConfirmProfileAndPlay(
                profile,
                handler,
                modifier
            )
        }
    }
}

@Composable
fun ProfileGateToolbar(
    profile: O_2,
    handler: DiscoveryMenuFragmentEventHandler,
    behavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier
) {
    // derivedStateOf makes readers recompose only when the flag flips, not on every scroll frame.
    // It is remembered without keys, so it keeps reading the behavior passed on the first
    // composition.
    val isToolbarCollapsed = remember { derivedStateOf { isCollapsed(behavior) } }
    val density: Density = LocalDensity.current
    val configuration: Configuration = LocalConfiguration.current
    // Starts at 60% of the screen height, for example 480dp on an 800dp screen, until updateHeight
    // replaces it with a measured value.
    val height = remember {
        mutableStateOf(
            Dp(
                (configuration.screenHeightDp * 0.6).toFloat()
            )
        )
    }
    // The height state is read here during composition, so each write from updateHeight recomposes
    // the bar with the new collapsedHeight.
    CustomLargeTopAppBar(
        title = {
            AnimatedVisibility(
                visible = !isToolbarCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        // Only the exit fade is shortened to 150ms; the enter fade keeps its
                        // default timing.
                        durationMillis = 150
                    }
                )
            ) {
                ExpandedToolbarContent(
                    profile = profile,
                    handler = handler,
                    density = density,
                    height = height
                )
            }
        },
        smallTitle = {},
        modifier = modifier.background(Color.Transparent),
        navigationIcon = {},
        actions = {
            AnimatedVisibility(
                visible = isToolbarCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = 150
                    }
                )
            ) {
                // It shows only once the flag is true, the opposite condition to the title slot.
                // As a result the two views cross-fade rather than appear together once the
                // animations finish.
                ContinueToPlayContent(
                    profile = profile,
                    handler = handler
                )
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                Color(0xDD000000),
                TopAppBarSmallTokens.OnScrollContainerElevation
            ),
            actionIconContentColor = Color.Transparent
        ),
        scrollBehavior = behavior,
        collapsedHeight = height.value
    )
}
