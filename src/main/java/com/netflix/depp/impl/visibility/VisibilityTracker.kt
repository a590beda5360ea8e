package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class VisibilityTracker(
  private val listState: LazyListState,
  initialRules: Set<VisibilityRule>,
) : MetricsTracker {

  // internal flow kept private so callers can’t emit arbitrary items
  private val _flow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
  private val sharedFlow = _flow.asSharedFlow()

  // bookkeeping
  private val seen: MutableSet<Any> = ConcurrentHashMap.newKeySet<Any>()
  private val snapshot = seen.toSet()

  // visibility rules – defensive copy right away
  private val rules: MutableSet<VisibilityRule> = initialRules.toMutableSet()

  override fun visibleKeys(): SharedFlow<Any> = sharedFlow   // live feed

  /**
   * Each key is emitted at most once per tracker, because seen is never cleared.
   */
  override suspend fun checkVisibility(key: Any) = withContext(Dispatchers.Default) {
    if (key in seen) return@withContext

    // Evaluate visibility with the current rule set; without rules every visible item counts
    val visibleItems = listState.layoutInfo.visibleItemsInfo
    val candidates = if (rules.isEmpty()) {
      visibleItems
    } else {
      visibleItems.filter { info -> rules.any { it.isVisible(listState, key) } }
    }
    // Keys are compared by equality with the lazy list's item keys, so the tracked key must equal
    // the key given to the item.
    val isVisible = candidates.any { it.key == key }

    if (isVisible && seen.add(key)) {
      // The key is marked seen before emitting, so if nothing is collecting, the emission is lost
      // and is not retried.
      _flow.emit(key)
    }
  }
}
