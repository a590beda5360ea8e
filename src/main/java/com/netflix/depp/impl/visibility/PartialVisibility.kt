/*
 * Decides whether a lazy-list item counts as visible by measuring how much of it lies outside the
 * viewport and comparing the on-screen fraction with the threshold.
 */
package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState

/** Considered visible when at least [threshold] of the element (half by default) is on-screen. */
class PartialVisibility(
  private val threshold: Float = .5f
) : VisibilityRule {

  override suspend fun isVisible(listState: LazyListState, key: Any): Boolean {
    // Items not currently laid out are never visible.
    val info = listState.layoutInfo.visibleItemsInfo
      .firstOrNull { it.key == key } ?: return false

    val start = listState.layoutInfo.viewportStartOffset
    val end = listState.layoutInfo.viewportEndOffset

    val hiddenTop = (start - info.offset).coerceAtLeast(0)
    val hiddenBottom = (info.offset + info.size - end).coerceAtLeast(0)
    // For a viewport of 0..1000 and an item at offset 900 with size 200, hiddenBottom is 100, the
    // ratio is 0.5, and 0.5 on-screen meets the default threshold.
    val hiddenRatio = maxOf(0f, (hiddenTop + hiddenBottom).toFloat()) / info.size

    return 1f - hiddenRatio >= threshold
  }

  companion object
}
