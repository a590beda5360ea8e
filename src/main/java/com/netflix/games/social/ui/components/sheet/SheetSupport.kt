package com.netflix.games.social.ui.components.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.canHideSheet
import com.netflix.hawkins.consumer.component.progress.IndicatorSize
import com.netflix.hawkins.consumer.component.progress.LoadingIndicator
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import metrics.MetricValue

/**
 * Runs the transition of [sheetState] in [scope] and calls [onCompletion] once the job has finished.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun launchSheetUpdate(sheetState: SheetState, scope: CoroutineScope, onCompletion: () -> Unit) {
    // onCompletion runs however the job ends, whether it finishes, is cancelled or fails. The
    // caller's follow-up therefore always happens once the job is over.
    scope.launch { sheetState.o() }
        .invokeOnCompletion { onCompletion() }
}

/**
 * Returns a [SheetState] that skips the partially expanded state. Moving to [SheetValue.Hidden] is only
 * allowed when [canHideSheet] accepts the current value of [state].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun rememberSheetState(state: State<MetricValue?>): SheetState {
    // Keyed on state and reading state.value on each call, the lambda checks the value current at
    // the time of each change rather than a captured one.
    val confirmValueChange = remember(state) {
        { value: SheetValue ->
            if (value == SheetValue.Hidden) canHideSheet(state.value) else true
        }
    }
    // With partial expansion skipped, the sheet never rests half open.
    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = confirmValueChange,
    )
}

/**
 * A loading indicator for the sheet; the area is lower when the layout is over the width threshold.
 */
@Composable
internal fun SheetLoadingIndicator(constraintsScope: BoxWithConstraintsScope) {
    // Wide layouts get a 120dp area and others 180dp. The 56dp indicator stays centred in either.
    val isWide = overWidthThreshold(constraintsScope)

    val loadingModifier = Modifier
        .fillMaxWidth()
        .height(if (isWide) 120.dp else 180.dp)

    Box(
        modifier = loadingModifier
    ) {
        LoadingIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            size = IndicatorSize.Standard,
            strokeWidth = 2.dp
        )
    }
}
