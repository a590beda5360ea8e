/*
 * Shows report content in a Material3 modal bottom sheet whose dismissal is gated by a value
 * check. A dismiss request reads the latest metricValue: if isDismissible accepts it, onClick
 * runs; otherwise a coroutine calls w on the sheet state. Inside the sheet, the content finds the
 * dialog window that hosts it and sets that window's system bar appearance before composing the
 * caller's content.
 */
package com.netflix.games.social.ui.components.report

import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.l
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.isDismissible
import com.netflix.hawkins.consumer.tokens.colors.SheetBackground
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import kotlinx.coroutines.launch
import metrics.MetricValue

/**
 * Callers may pass their own SheetState so other code can drive the same sheet; otherwise a fresh
 * remembered one is used.
 */
@Composable
fun ReportBottomSheet(
    metricValue: MetricValue?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    // The scope belongs to this composition, so a coroutine launched from a dismiss request is
    // cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // The dismiss callback reads the newest metricValue, even if ModalBottomSheet still holds an
    // onDismissRequest lambda from an earlier composition.
    val showErrorModal by rememberUpdatedState(metricValue)

    // Only dismisses when the current value allows it; otherwise the request goes to the sheet state.
    fun CheckMetric() {
        if (isDismissible(showErrorModal)) {
            onClick()
        } else {
            scope.launch {
                sheetState.w()
            }
        }
    }

    // With dragHandle set to null, no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = {
            CheckMetric()
        },
        modifier = modifier.l(),
        sheetState = sheetState,
        containerColor = resolveColor(SheetBackground),
        dragHandle = null,
        content = {
            val window = LocalView.current

            val parent = window.parent

            val dialogWindow = (parent as? DialogWindowProvider)?.window

            // Light system bar icons for the sheet's dialog window.
            fun Window.setWindowAppearance(currentView: View) {
                // Both flags are set on the dialog's own window, which is found from the composed
                // view's parent.
                WindowCompat.getInsetsController(this, currentView).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(this, currentView).isAppearanceLightNavigationBars = false
            }

            if (dialogWindow != null) {
                // SideEffect runs after every successful composition, so the flags are applied
                // again each time. When the parent is not a DialogWindowProvider, the window is
                // left unchanged.
                SideEffect {
                    dialogWindow.setWindowAppearance(
                        /* currentView = */ window
                    )
                }
            }
            content()
        },
    )
}
