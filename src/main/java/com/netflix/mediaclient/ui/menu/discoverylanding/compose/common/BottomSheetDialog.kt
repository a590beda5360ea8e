package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog as MaterialBottomSheetDialog

/** The colour of the navigation bar while the sheet is shown. */
class NavigationBarProperties(val navigationBarColor: Color = Color.Unspecified)

/** How the sheet opens. */
class BottomSheetBehaviorProperties(val state: State = State.Collapsed) {
    enum class State(internal val value: Int) {
        Expanded(BottomSheetBehavior.STATE_EXPANDED),
        Collapsed(BottomSheetBehavior.STATE_COLLAPSED),
    }
}

class BottomSheetDialogProperties(
    val navigationBarProperties: NavigationBarProperties = NavigationBarProperties(),
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)

/**
 * Shows [content] in a bottom sheet dialog (the platform's material bottom sheet) while this is in
 * the composition; back, a tap outside or a swipe down ask [onDismissRequest] to close it.
 */
@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties = BottomSheetDialogProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val dialog = remember(view) {
        MaterialBottomSheetDialog(view.context).apply {
            val composeView = ComposeView(context).apply {
                setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
                setViewTreeViewModelStoreOwner(view.findViewTreeViewModelStoreOwner())
                setViewTreeSavedStateRegistryOwner(view.findViewTreeSavedStateRegistryOwner())
                setParentCompositionContext(parentComposition)
                setContent { currentContent() }
            }
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The compose view's owners are looked up from the dialog's decor view too.
            window?.decorView?.let { decor ->
                decor.setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
                decor.setViewTreeViewModelStoreOwner(view.findViewTreeViewModelStoreOwner())
                decor.setViewTreeSavedStateRegistryOwner(view.findViewTreeSavedStateRegistryOwner())
            }
            setOnCancelListener { currentOnDismissRequest() }
        }
    }
    DisposableEffect(dialog, properties) {
        dialog.behavior.state = properties.behaviorProperties.state.value
        val barColor = properties.navigationBarProperties.navigationBarColor
        if (barColor != Color.Unspecified) dialog.window?.navigationBarColor = barColor.toArgb()
        dialog.show()
        onDispose { dialog.dismiss() }
    }
}
