/*
 * A rule judges one keyed item against a list state, and a tracker reports newly seen keys through
 * a shared flow.
 */
package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.SharedFlow

/** Decides whether the list item of [key] counts as seen. */
interface VisibilityRule {
  suspend fun isVisible(listState: LazyListState, key: Any): Boolean
}

/** Tells which keyed list items have been seen, each once. */
interface MetricsTracker {
  fun visibleKeys(): SharedFlow<Any>

  suspend fun checkVisibility(key: Any)
}
