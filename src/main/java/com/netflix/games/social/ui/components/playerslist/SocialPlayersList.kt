/*
 * Renders the social players list as a LazyColumn of sections, or an empty-state CTA when every
 * section is empty. SocialPlayersList chooses between the two and keeps a per-section expanded map
 * in Compose state. It hands that map to renderSetRows, which emits the optional add-friends item,
 * then a spacer and rows for each non-empty section, then a footer. Player clicks go to
 * clEventHandler with an index counted across all rendered sections, taken from per-section start
 * offsets computed before the rows are emitted.
 */
package com.netflix.games.social.ui.components.playerslist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.playerslist.addfriends.AddFriendsSection
import com.netflix.games.social.ui.logging.events.SocialClEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import socialdata.MetricValue

/**
 * A list of player sections with expandable headers.
 *
 * Sections without entries are skipped; the rest are rendered in the order given.
 * Expansion state is kept locally, with every section initially expanded.
 */
@Composable
internal fun SocialPlayersList(
    sections: List<MetricSet>,
    itemFans: Map<String, MetricValue>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    dataRequestAppView: AppView,
    isDataLoaded: Boolean,
    modifier: Modifier = Modifier,
    emptyStateCtaContent: (@Composable (Modifier) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPaddingTop: Dp = 0.dp,
    contentPaddingBottom: Dp = 0.dp,
    addFriendSection: (@Composable () -> Unit)? = null
) {
    // Sections exist, but none of them has any entries.
    val isShowingEmptyState = sections.isNotEmpty() &&
        sections.all { section -> section.items.isEmpty() }
    // An empty sections list never counts as the empty state. Without emptyStateCtaContent, the
    // list still renders when every section is empty. Returning here means neither the list nor
    // its expansion map is composed.
    if (isShowingEmptyState && emptyStateCtaContent != null) {
        // Empty-state CTA instead of the list.
        emptyStateCtaContent(Modifier)
        return
    }

    // Every section starts expanded.
    val expandedSections = remember {
        // remember has no keys, so the map reflects only the sections of its first composition. A
        // metric that arrives later has no entry, and renderSetRows reads a missing entry as
        // expanded.
        sections.map { section -> section.metric to true }.toMutableStateMap()
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(top = contentPaddingTop, bottom = contentPaddingBottom)
    ) {
        // isDataLoaded is passed on as isMyFriendSetUnlocked and reaches both the add-friends
        // section and every section's rows.
        renderSetRows(
            addFriendSection,
            sections,
            isDataLoaded,
            expandedSections,
            itemFans,
            eventHandler,
            clEventHandler,
            dataRequestAppView,
            lazyListState
        )
    }
}

private fun LazyListScope.renderSetRows(
    addFriendSection: (@Composable () -> Unit)?,
    sections: List<MetricSet>,
    isMyFriendSetUnlocked: Boolean,
    expandedSections: MutableMap<PlayerSectionType, Boolean>,
    itemFans: Map<String, MetricValue>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    dataRequestAppView: AppView,
    lazyListState: LazyListState
) {
    // The add-friends content, when supplied, is always the first item, under a fixed key.
    addFriendSection?.let { addFried ->
        item(key = "SocialPlayersList - Add friends", contentType = "Add friends type") {
            renderAddFriendsSection(isMyFriendSetUnlocked, addFried)
        }
    }

    val metricGroupsForRendering = sections.filter { it.items.isNotEmpty() }
    // Index of each rendered section's first entry in the flattened list of entries.
    val sectionStartIndices: MutableMap<Int, Int> = mutableMapOf()

    // Running offsets over the non-empty sections only. For example, sections with 3, 2 and 4
    // entries start at 0, 3 and 5.
    var runningIndex = 0
    metricGroupsForRendering.forEachIndexed { index, section ->
        sectionStartIndices[index] = runningIndex
        runningIndex += section.items.size
    }

    // Spacer keys are built from the section's metric. Each PlayerSectionType must therefore
    // appear at most once, because LazyColumn needs unique keys.
    metricGroupsForRendering.forEachIndexed { index, set1 ->
        item(
            key = "SocialPlayersList - Section spacer: " + set1.metric,
            contentType = "Spacer"
        ) {
            renderSectionSpacer(index)
        }

        // Only an explicit false collapses a section; a missing entry counts as expanded.
        val expanded = expandedSections[set1.metric] != false
        renderSetRowEntry(
            lazyListScope = this,
            set = set1,
            itemFans = itemFans,
            eventHandler = eventHandler,
            clEventHandler = clEventHandler,
            dataRequestAppView = dataRequestAppView,
            lazyListState = lazyListState,
            onItemClick = { item, indexInSection ->
                dispatchMetricClick(
                    sectionStartIndices,
                    index,
                    clEventHandler,
                    dataRequestAppView,
                    set1,
                    item,
                    indexInSection
                )
            },
            isMyFriendSetUnlocked = isMyFriendSetUnlocked,
            toggleExpand = { metric -> toggleMetric(expandedSections, set1, metric) },
            modifier = Modifier,
            isExpanded = expanded
        )
    }
    // The footer is always the last item, even when no section has entries.
    item(content = SocialPlayersListContent.footer)
}

@Composable
private fun renderAddFriendsSection(
    isMyFriendSetUnlocked: Boolean,
    addFriendSection: @Composable () -> Unit
) {
    AddFriendsSection(
        isMyFriendSetUnlocked
    ) {
        renderContent(addFriendSection)
    }
}

@Composable
private fun renderSectionSpacer(index: Int) {
    // Apply spacing only between sections, not before the first rendered section.
    val spacing = if (index == 0) 0.dp else 20.dp
    Spacer(modifier = Modifier.height(spacing))
}

@Composable
private fun renderContent(addFriendSection: @Composable () -> Unit) {
    addFriendSection()
}

private fun toggleMetric(
    expandedSections: MutableMap<PlayerSectionType, Boolean>,
    set1: MetricSet,
    metric: PlayerSectionType
) {
    // Flips the stored state, treating a missing entry as expanded, so the first toggle of an
    // unseen section stores false. The write goes to the state map, which recomposes the list.
    expandedSections[set1.metric] = !(expandedSections[set1.metric] != false)
}

private fun dispatchMetricClick(
    sectionStartIndices: MutableMap<Int, Int>,
    sectionIndex: Int,
    clEventHandler: ClEventHandler,
    dataRequestAppView: AppView,
    set1: MetricSet,
    itemFan: SocialPlayer,
    indexInSection: Int
) {
    // A missing start offset falls back to 0.
    val sectionStart = sectionStartIndices[sectionIndex] ?: 0
    // For example, with starts 0, 3 and 5, the second player (indexInSection 1) of the third
    // rendered section is reported as 5 + 1 = 6.
    val flatGridIndex = sectionStart + indexInSection
    clEventHandler.onClEvent(
        SocialClEvent.PlayerClicked(
            data = itemFan,
            appView = dataRequestAppView,
            rowMetric = set1.metric,
            index = flatGridIndex
        )
    )
}
