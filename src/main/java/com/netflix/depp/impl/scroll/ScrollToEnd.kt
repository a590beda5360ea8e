/*
 * Sends a scroll-to-end paging event for a section when its list nears the end and something
 * inside it can still page. A derived state maps the list layout to null or, near the end, to the
 * total item count. A launched effect collects each new non-null count, calls
 * findScrollableSection on the section's current data, and only then notifies the handler.
 * findScrollableSection walks the fragments depth first, checking nested sections before their
 * container.
 */
package com.netflix.depp.impl.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode
import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.SectionHolder
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.paging.PinotPaging
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Sends [UiEvent.Type.ScrollToEnd] for [section] when the last visible item of [listState]
 * comes within [threshold] items of the end and a section inside it can still load more.
 */
@Composable
internal fun ScrollToEnd(
    eventHandler: UiEventHandler,
    section: SectionHolder<G_2>,
    listState: LazyListState,
    threshold: Int = 2,
) {
    // No paging effect in inspection mode.
    if (LocalInspectionMode.current) return
    // Keyed on section only, so a new section rebuilds this state and restarts the effect; readers
    // are notified only when the Int? result changes.
    val scrollTarget = remember(section) {
        derivedStateOf { scrollTargetIndex(listState, threshold) }
    }

    LaunchedEffect(scrollTarget) {
        snapshotFlow { scrollTarget.value }
            .drop(1) // Skip the initial value
            .distinctUntilChanged()
            .collect {
                // With threshold 2, reaching index 9 of 10 items emits 10 once; further scrolling
                // keeps 10 and sends nothing, and only a new count such as 20 after loading fires
                // again. Null emissions are ignored.
                if (it != null && findScrollableSection(section.data()) != null) {
                    eventHandler.onEvent().invoke(UiEvent(section, UiEvent.Type.ScrollToEnd))
                }
            }
    }
}

private fun scrollTargetIndex(
    listState: LazyListState,
    threshold: Int,
): Int? {
    // The total item count once the last visible index is within threshold of the end.
    val layoutInfo = listState.layoutInfo
    val itemCount = layoutInfo.totalItemsCount
    // With no visible items, -threshold never exceeds itemCount - threshold for a positive count,
    // so the result is null.
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -threshold
    // Example: with 10 items and threshold 2, last visible index 9 gives 10 and index 8 gives
    // null.
    return itemCount.takeIf { it > 0 && lastVisible > itemCount - threshold }
}

/**
 * Returns the first section, searching nested sections before the enclosing one, that can
 * still load more items, or null when there is none.
 */
internal fun findScrollableSection(fragment: G_2?): G_2? =
    when (fragment) {
        is PinotPageFragment -> {
            // Nested sections first, then the page's own paging state.
            fragment.sections()?.edges()?.firstNotNullOfOrNull {
                // The search stops at the first nested hit; the page itself counts only when
                // nothing nested matched and its pageInfo reports hasNextPage.
                findScrollableSection(it.node().section()?.fragment())
            } ?: fragment.takeIf { fragment.sections()?.pageInfo()?.hasNextPage() == true }
        }

        is PinotSectionFragment -> {
            // Any typename not listed here yields null.
            when (fragment.typename()) {
                "PinotListSection" -> {
                    fragment.listSection()
                        ?.content()
                        ?.entityConnection()
                        ?.edges()?.firstNotNullOfOrNull {
                            findScrollableSection(it.node()?.fragment())
                        } ?: run {
                        // Missing values count as 0: 20 loaded edges of a totalCount of 50 returns
                        // this section, while 0 of 0 returns null; the gallery case below follows
                        // the same rule.
                        val size =
                            fragment.listSection()?.content()?.entityConnection()?.edges()?.size ?: 0
                        val totalCount =
                            fragment.listSection()?.content()?.entityConnection()?.totalCount() ?: 0
                        fragment.takeIf {
                            size < totalCount
                        }
                    }
                }

                "PinotGallerySection" -> {
                    fragment.gallerySection()
                        ?.content()
                        ?.entityConnection()
                        ?.edges()?.firstNotNullOfOrNull {
                            findScrollableSection(it.node()?.fragment())
                        } ?: run {
                        val size =
                            fragment.gallerySection()?.content()?.entityConnection()?.edges()?.size ?: 0
                        val totalCount =
                            fragment.gallerySection()?.content()?.entityConnection()?.totalCount() ?: 0
                        fragment.takeIf {
                            size < totalCount
                        }
                    }
                }

                "PinotCarouselSection" -> {
                    // Carousels are judged by their pageInfo through PinotPaging.hasNextPage, and
                    // their entities are not searched.
                    fragment.takeIf {
                        PinotPaging.hasNextPage(fragment.carouselSection()?.pageInfo())
                    }
                }

                else -> null
            }
        }

        else -> null
    }
