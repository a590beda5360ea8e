/*
 * Adds one social section to a lazy list: an optional header item, followed by one row per child
 * when the section is top-level or composite. showMetrics adds the header only when headerTitleRes
 * is non-null. The header goes through renderSetRowEntry and MetricRow, which resolve that value
 * as a string resource. Each child row picks CompositeRow, HeaderRow, ItemRow or EntryRow by its
 * SocialListItem variant and is wrapped in MetricsItemContainer. Every child row also gets the
 * animateItem modifier and an impression that calls onMetricsItemClicked with the item and its
 * index.
 */
package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.T_2
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.section.common.CompositeRow
import com.netflix.games.social.ui.components.section.common.HeaderRow
import com.netflix.games.social.ui.components.section.common.MetricsItemContainer
import com.netflix.games.social.ui.components.section.entry.EntryRow
import com.netflix.games.social.ui.components.section.item.ItemRow
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.TrackedItem
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import details.ItemDetails

fun LazyListScope.showMetrics(
    list: SocialSection,
    allMetrics: Map<String, ItemDetails?>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    paddingValues: T_2,
    onMetricsItemClicked: (TrackedItem, Int) -> Unit,
    isMetricsItemEnabled: Boolean,
    onMetricClicked: ((SectionType) -> Unit)?,
    loadingIndicator: Modifier,
    topLevelRow: Boolean,
) {
    // A null result means the section adds no header item; a non-null value is later converted
    // with toInt and used as a string resource id.
    val metricKey = list.headerTitleRes()

    if (metricKey != null) {
        // The key is built from metricName, so two sections with the same name in one list would
        // produce duplicate keys, which lazy lists reject at runtime.
        item(key = "header: " + list.metricName(), contentType = "header row") {
            renderSetRowEntry(list, onMetricClicked, isMetricsItemEnabled, loadingIndicator, metricKey.toInt(), topLevelRow, this)
        }
    }

    // A section that is neither top-level nor composite shows at most its header. A non-composite
    // section with topLevelRow false shows only a header whose row is disabled.
    if (topLevelRow || list.isComposite()) {
        val items = list.children()
        // All children of this section share one content type, so Compose may reuse a slot across
        // the four row variants.
        itemsIndexed(
            items,
            key = { index, item -> diffKey(index, item) },
            contentType = { _, _ -> list.metricName() },
        ) { index, item ->
            // Each row reports the item and its index on impression.
            when (item) {
                is SocialListItem.Composite -> MetricsItemContainer(isMetricsItemEnabled) {
                    // animateItem is available here because this block runs inside the
                    // LazyItemScope of itemsIndexed.
                    val modifier = loadingIndicator.animateItem()
                    val key = item.metricKey()
                    // Keyed on the callback, item and index, so the lambda is rebuilt only when
                    // one of them changes.
                    val onImpression = remember(onMetricsItemClicked, item, index) {
                        { _: Any? -> onMetricsItemClicked(item, index) }
                    }
                    // The details lookup yields null both when the id is missing and when it maps
                    // to null.
                    CompositeRow(
                        item.composite(),
                        allMetrics[item.composite().id()],
                        uiEventHandler,
                        clEventHandler,
                        appView,
                        modifier.impression(key, paddingValues, onImpression),
                    )
                }

                is SocialListItem.Header -> MetricsItemContainer(isMetricsItemEnabled) {
                    val modifier = loadingIndicator.animateItem()
                    val key = item.metricKey()
                    val onImpression = remember(onMetricsItemClicked, item, index) {
                        { _: Any? -> onMetricsItemClicked(item, index) }
                    }
                    // Unlike the other variants, header rows get no details entry, ClEventHandler
                    // or AppView.
                    HeaderRow(
                        item.header(),
                        uiEventHandler,
                        modifier.impression(key, paddingValues, onImpression),
                    )
                }

                is SocialListItem.Item -> MetricsItemContainer(isMetricsItemEnabled) {
                    val modifier = loadingIndicator.animateItem()
                    val key = item.metricKey()
                    val onImpression = remember(onMetricsItemClicked, item, index) {
                        { _: Any? -> onMetricsItemClicked(item, index) }
                    }
                    ItemRow(
                        item.item(),
                        allMetrics[item.item().id()],
                        uiEventHandler,
                        clEventHandler,
                        appView,
                        modifier.impression(key, paddingValues, onImpression),
                    )
                }

                is SocialListItem.Entry -> MetricsItemContainer(isMetricsItemEnabled) {
                    val modifier = loadingIndicator.animateItem()
                    val key = item.metricKey()
                    val onImpression = remember(onMetricsItemClicked, item, index) {
                        { _: Any? -> onMetricsItemClicked(item, index) }
                    }
                    EntryRow(
                        item.entry(),
                        allMetrics[item.entry().id()],
                        uiEventHandler,
                        clEventHandler,
                        appView,
                        modifier.impression(key, paddingValues, onImpression),
                    )
                }
            }
        }
    }
}

/**
 * Does nothing when no callback was given; otherwise it reports this section's metricName.
 */
private fun invokeMetricCallback(
    onMetricClicked: ((SectionType) -> Unit)?,
    list: SocialSection,
) {
    onMetricClicked?.invoke(list.metricName())
}

/**
 * The index is ignored, so the key follows the item when the list is reordered; two children with
 * equal metricKey values would collide.
 */
private fun diffKey(
    index: Int,
    item: SocialListItem,
): Any {
    return item.metricKey()
}

/**
 * The index parameter is passed to stringResource, so it must be a valid string resource id.
 */
@Composable
private fun MetricRow(
    item: LazyItemScope,
    loadingIndicator: Modifier,
    index: Int,
    onRowClicked: (() -> Unit)?,
    enabled: Boolean,
) {
    // Let the row animate when the list items change.
    with(item) {
        val modifier: Modifier = loadingIndicator.animateItem()
        MetricItemRenderer(
            stringResource(index),
            modifier,
            onRowClicked,
            enabled,
        )
    }
}

/**
 * enabled controls the outer MetricsItemContainer, while topLevelRow becomes the row's own enabled
 * flag.
 */
@Composable
private fun renderSetRowEntry(
    list: SocialSection,
    onMetricClicked: ((SectionType) -> Unit)?,
    enabled: Boolean,
    loadingIndicator: Modifier,
    index: Int,
    topLevelRow: Boolean,
    item: LazyItemScope,
) {
    // Composite sections get no header click handler.
    val onRowClicked: (() -> Unit)? = if (list.isComposite()) {
        null
    } else {
        // Remembered per callback and section, so recomposition reuses the same click lambda.
        remember(onMetricClicked, list) { { invokeMetricCallback(onMetricClicked, list) } }
    }
    MetricsItemContainer(enabled) {
        MetricRow(
            item = item,
            loadingIndicator = loadingIndicator,
            index = index,
            onRowClicked = onRowClicked,
            enabled = topLevelRow,
        )
    }
}
