package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Compose-specific “glue” unique to the Compose stack.
 *
 * 1. Remembers and exposes a ready-to-use [VisibilityTracker].
 * 2. Provides a modifier that streams visibility callbacks when its item
 *    materialises on screen.
 */

// ---------------------------------------------------------------------------
// Tracker factory
// ---------------------------------------------------------------------------

@Composable
fun rememberMetricsTracker(
  listState: LazyListState,
): MetricsTracker {
  // The set is rebuilt on every recomposition, but only the one from the first composition reaches
  // the tracker, because remember keeps its first result.
  val strictRules = setOf<VisibilityRule>(
    PartialVisibility()
  )

  // No keys are passed to remember, so the same tracker stays in place even if a different
  // listState is supplied later.
  return remember { VisibilityTracker(listState, strictRules) }
}

// ---------------------------------------------------------------------------
// Modifier helpers
// ---------------------------------------------------------------------------

/**
 * Add this to any `@Composable` that is a list item (or any keyed composable).
 * It calls [onVisible] _once_ per [key] when the item first appears.
 */
fun <T : Any> Modifier.trackVisibility(
  key: T,
  tracker: MetricsTracker,
  onVisible: (T) -> Unit
): Modifier = composed {
  // composed gives each element its own composition, so every item gets its own coroutine scope
  // and collector.
  trackInComposition(key, tracker, onVisible)
}

@Composable
private fun <T : Any> Modifier.trackInComposition(
  key: T,
  tracker: MetricsTracker,
  onVisible: (T) -> Unit
): Modifier {

  // Tied to this item's composition; coroutines launched from it are cancelled when the item
  // leaves composition.
  val scope: CoroutineScope = rememberCoroutineScope()

  // Collect from the SharedFlow the tracker exposes
  DisposableEffect(key) { startTracking(scope, tracker, key, onVisible, this) }

  // Check visibility whenever the layout is positioned while attached
  return onGloballyPositioned { coords ->
    reportPosition(scope, tracker, key, coords)
  }
}

private fun <T : Any> startTracking(
  scope: CoroutineScope,
  tracker: MetricsTracker,
  key: T,
  onVisible: (T) -> Unit,
  disposableScope: DisposableEffectScope
): DisposableEffectResult {

  val job = scope.launch {
    // The flow has no replay, so a key emitted before this collector subscribes is never delivered
    // to it.
    tracker.visibleKeys()
      .collect { visibleKey ->
        if (key == visibleKey) onVisible(key)
      }
  }

  return object : DisposableEffectResult {
    /**
     * Runs when the item leaves composition or the key changes, stopping the old collector.
     */
    override fun dispose() = job.cancel()
  }
}

private fun <T : Any> reportPosition(
  scope: CoroutineScope,
  tracker: MetricsTracker,
  key: T,
  coords: LayoutCoordinates
) {
  // checkVisibility suspends, and the positioning callback does not, so the check must be
  // launched.
  scope.launch {
    // Attachment is read when the coroutine runs, not when the callback fired.
    if (coords.isAttached) tracker.checkVisibility(key)
  }
}
