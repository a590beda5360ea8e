/*
 * Renders the landscape profile-gate screen from two state flows, and picks either an error layout
 * or a split layout. Only the discovery view state is collected here. The profile-gate flow goes
 * straight to ProfileGateExpanded, and every child pane shares the same handler. In the error
 * layout, the error notice's measured height is kept in remembered state and fed back as bottom
 * padding for the gate, so that padding only applies after one layout pass.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.colors.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as tokenColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The handler receives events from both panes, and modifier applies only to the outer container of
 * whichever branch runs.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun DiscoveryProfileGateLandscape(
    viewState: StateFlow<DiscoveryViewState>,
    profileGateState: StateFlow<ProfileGateViewState>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The flow is collected with the lifecycle, so new view state causes recomposition only while
    // the owner is at least started.
    val state by viewState.collectAsStateWithLifecycle()
    // Holds the error notice's height in pixels. It stays 0 until the notice is laid out, and
    // because it is remembered it keeps its last value if the screen later switches to the split
    // layout.
    var gateHeight by remember { mutableStateOf(0) }

    // The error layout is used only when loading failed and there is no data at all. An error with
    // earlier data still shows the split layout with content.
    if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        // Box stacks its children in declaration order, so the error notice, declared second and
        // aligned to the bottom, overlaps the lower part of the gate.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 36.dp)
        ) {
            // The bottom padding turns the stored pixel height into dp by dividing by the system
            // display density, for example 270 px at density 3.0 gives 90 dp, which keeps the
            // gate's content clear of the overlapping notice.
            ProfileGateExpanded(
                profileGate = profileGateState,
                handler = handler,
                modifier = CpuMetricsCollector.getMetric(
                    Modifier.padding(horizontal = 16.dp),
                    "DiscoveryProfileGate_landscape_profile_gate"
                ),
                // pad the bottom by the measured height of the error notice
                contentPadding = PaddingValues(bottom = (gateHeight / Resources.getSystem().displayMetrics.density).dp)
            )
            // error notice is drawn above the profile gate
            ErrorLandscapeWithGradient(
                modifier = CpuMetricsCollector.getMetric(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { gateHeight = it.size.height }
                        .align(Alignment.BottomCenter),
                    "DiscoveryProfileGate_landscape_error"
                ),
                contentPadding = WindowInsets.systemBars.asPaddingValues()
            )
        }
    } else {
        // Two columns of weight 1 split the width equally, with the profile gate on the left and
        // discovery content on the right.
        Row(
            modifier = CpuMetricsCollector.getMetric(
                modifier.fillMaxSize(),
                "DiscoveryProfileGate_landscape"
            ),
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // This padding uses whatever gateHeight last held, which is 0 unless the error
                // layout was shown earlier.
                ProfileGateExpanded(
                    profileGate = profileGateState,
                    handler = handler,
                    modifier = CpuMetricsCollector.getMetric(
                        Modifier.padding(horizontal = 16.dp),
                        "DiscoveryProfileGate_landscape_profile_gate"
                    ),
                    contentPadding = PaddingValues(bottom = (gateHeight / Resources.getSystem().displayMetrics.density).dp)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // It receives the already-collected state value rather than the flow, so it
                // recomposes along with this function.
                DiscoveryDeppPage(
                    viewState = state,
                    handler = handler,
                    modifier = CpuMetricsCollector.getMetric(
                        Modifier.fillMaxSize(),
                        "DiscoveryProfileGate_landscape_depp"
                    ),
                    gradientColors = listOf(
                        tokenColor(ColorToken),
                        tokenColor(ColorToken)
                    )
                )
            }
        }
    }
}
