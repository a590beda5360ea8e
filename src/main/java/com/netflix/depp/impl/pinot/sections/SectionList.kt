/*
 * Render remembers a coroutine scope, a list state and a visibility tracker, then draws the list
 * inside SectionContainer through ListBody, which opens a LazyColumn and fills it with ListItems.
 * One LazyListState drives the column, the visibility tracker and TrackListState, so all three see
 * the same scroll position. The rows come from data.items(), while the page from data.page() is
 * read only for its pagination.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.EntityHeaderRenderer
import com.netflix.depp.impl.listtracking.TrackListState
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.visibility.VisibilityTracker
import com.netflix.depp.impl.visibility.rememberVisibilityTracker
import com.netflix.depp.impl.visibility.trackVisibility
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Renders a vertical list section inside the section container. Owns the LazyListState,
// hands it to the visibility tracker so every item sends an impression event once it is
// visible, and adds an item after the last entry when the page carries a next-page value.
object SectionList {
    @Composable
    fun Render(
        renderer: EntityRenderer,
        context: SectionContext,
        data: ServerElementSectionData.VerticalListSectionData,
    ) {
        val entries = data.page()
        // This scope is tied to this composition, so impression events launched on it are
        // cancelled once Render leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // The tracker is built on the same listState the LazyColumn uses, so it watches the rows
        // that column actually shows.
        val visibilityTracker = rememberVisibilityTracker(listState)

        SectionContainer(renderer, context, data) {
            ListBody(listState, data, entries, renderer, context, visibilityTracker, coroutineScope,)
        }
        // TrackListState is given the same listState as the column, so list tracking follows the
        // scroll position the user sees.
        TrackListState(context, data, listState)
    }

    @Composable
    private fun ListBody(
        listState: LazyListState,
        data: ServerElementSectionData.VerticalListSectionData,
        entries: SectionPage,
        renderer: EntityRenderer,
        context: SectionContext,
        visibilityTracker: VisibilityTracker,
        coroutineScope: CoroutineScope
    ) {
        // The column gets 12dp of start content padding, 6dp between rows and 4dp of padding below
        // it.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
        ) {
            ListItems(
                data, entries, renderer, context, visibilityTracker, coroutineScope, this
            )
        }
    }

    /**
     * This function is not composable. It only adds items to the LazyListScope passed last, which
     * is the receiver of the LazyColumn content lambda.
     */
    private fun ListItems(
        data: ServerElementSectionData.VerticalListSectionData,
        entries: SectionPage,
        renderer: EntityRenderer,
        context: SectionContext,
        visibilityTracker: VisibilityTracker,
        coroutineScope: CoroutineScope,
        lazyListScope: LazyListScope
    ) {
        val items = data.items()
        with(lazyListScope) {
            // Each row's key is its ref id, an underscore and its index, so two rows with the same
            // id stay distinct. For example, id "a" at index 0 and index 3 gives the keys "a_0"
            // and "a_3". The same string names the row to the visibility tracker.
            itemsIndexed(
                items,
                key = { index, item -> itemKey(index, item) },
            ) { listItemIndex, sectionItem ->
                renderer.RenderEntity(
                    context,
                    sectionItem,
                    trackVisibility(
                        Modifier,
                        sectionItem.ref().id() + "_" + listItemIndex,
                        visibilityTracker,
                    ) {
                        // This callback runs from visibility tracking, not from composition, so
                        // the event sink is called in a coroutine on the remembered scope.
                        coroutineScope.launch {
                            context.eventSink()(UiEvent(sectionItem, UiEvent.Type.Impression))
                        }
                    },
                )
            }

            val pagination = entries.pagination()
            // The extra row is added only when isPresent accepts the next cursor (a null
            // pagination passes null) and the list has at least one item. That row shows the
            // header of the last item again, not a new entry.
            if (isPresent(pagination?.nextCursor())) {
                val next = data.items().lastOrNull()
                if (next != null) {
                    item { EntityHeader(next) }
                }
            }
        }
    }

    /**
     * The key uses the same id-plus-index format as the visibility key in ListItems. itemsIndexed
     * gives each row a different index, so the keys differ even when ids repeat.
     */
    private fun itemKey(
        index: Int,
        sectionItem: ServerElementEntityData,
    ): Any = sectionItem.ref().id().plus("_").plus(index)

    @Composable
    private fun LazyItemScope.EntityHeader(
        next: ServerElementEntityData,
    ) {
        // The header renderer is read from EntityHeaderRenderer.current() when this item composes.
        // The 16dp spacer that follows separates it from whatever comes next.
        EntityHeaderRenderer.current().Content(next, Modifier)
        Spacer(Modifier.height(16.dp))
    }
}
