/*
 * Wraps Material 3's ModalBottomSheet behind small property classes. The behavior's start state
 * decides whether the partly expanded stop is skipped. The navigation bar colour, when one is
 * given, becomes the sheet's container colour.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of the navigation bar's area; the sheet is drawn in it, so that it runs on into that area. */
class NavigationBarProperties(val navigationBarColor: Color = Color.Unspecified)

/** How the sheet opens: expanded at once, or first partly. */
class BottomSheetBehaviorProperties(val state: State = State.Collapsed) {
    /**
     * Expanded opens straight to full height; Collapsed allows the partly expanded stop first.
     */
    enum class State {
        Expanded,
        Collapsed,
    }
}

/**
 * Groups both property sets so callers pass a single argument. The defaults give an unspecified
 * colour and a Collapsed start.
 */
class BottomSheetDialogProperties(
    val navigationBarProperties: NavigationBarProperties = NavigationBarProperties(),
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)

/**
 * Shows [content] in a modal bottom sheet while this is in the composition; back, a tap outside
 * or a swipe down ask [onDismissRequest] to close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties = BottomSheetDialogProperties(),
    content: @Composable () -> Unit,
) {
    /**
     * Only Expanded sets skipPartiallyExpanded. Collapsed leaves it false, so the sheet can rest
     * partly open.
     */
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = properties.behaviorProperties.state == BottomSheetBehaviorProperties.State.Expanded,
    )
    val barColor = properties.navigationBarProperties.navigationBarColor
    /**
     * Color.Unspecified means no colour was chosen. In that case the sheet keeps
     * ModalBottomSheet's own container colour instead of being handed Unspecified.
     */
    if (barColor != Color.Unspecified) {
        ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = barColor) { content() }
    } else {
        ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) { content() }
    }
}
