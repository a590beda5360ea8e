/*
 * Draws a server-driven menu page with Compose. Render lays out a lazy column of sections, and
 * Section chooses either a carousel row or a grid of card rows. Entity draws one card, and
 * OnScrollToEnd watches a list state for its last item. The extension functions below supply card
 * data and keys, and they also decide which sections and entities appear at all. Events leave only
 * through EventCallbacks: clicks go to onUiEvent, while impressions and load-more requests are
 * suspending onPageAction calls.
 */
package com.netflix.depp.impl.pinot.render

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EventCallbacks
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.RenderConfig
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.visibility.MetricsTracker
import com.netflix.depp.impl.visibility.rememberMetricsTracker
import com.netflix.depp.impl.visibility.trackVisibility
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DarkGrayColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.d.RegularCaption
import com.netflix.hawkins.consumer.tokens.d.RegularHeading
import com.netflix.mediaclient.util.withTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Renders a menu page: its sections top to bottom, each under its treatment's header. An entity
 * that comes into view is reported once (Impression), a click on it as Click; reaching the end of
 * the page, or of a section whose entities come in pages, asks for more (ScrollToEnd) while the
 * server has more and paging is on.
 */
class PageRenderer {
    @Composable
    fun Render(
        config: RenderConfig,
        callbacks: EventCallbacks,
        data: ServerElementPageData.PageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        // The column's state is remembered across recompositions and shared by the visibility
        // tracker and the end-of-page watcher, so both see the same scroll position.
        val state = rememberLazyListState()
        val tracker = rememberMetricsTracker(state)
        // One scope serves the whole page and is passed down to every card; impression calls
        // launched in it are cancelled when Render leaves composition.
        val scope = rememberCoroutineScope()
        LazyColumn(modifier = modifier.fillMaxSize(), state = state, contentPadding = contentPadding) {
            // Sections that would draw nothing are dropped first. Each sectionEdgeId must be
            // unique on the page, because LazyColumn rejects duplicate keys. Using the class name
            // as the content type lets sections of the same kind reuse each other's composition.
            data.sections.filter { it.rendersInPage() }.forEach { section ->
                item(key = section.sectionEdgeId, contentType = section::class.simpleName) {
                    Section(config, callbacks, section, tracker, scope)
                }
            }
        }
        // A missing pageInfo counts as no next page, so the page asks for more only when the
        // server said hasNextPage.
        if (!config.isPagingDisabled && data.data.sections?.pageInfo?.hasNextPage == true) {
            // The page data is the watcher's key, so new page data restarts the watch instead of
            // keeping the old one.
            OnScrollToEnd(state, data) { callbacks.onPageAction(UiEvent(data, UiEvent.PageAction.ScrollToEnd)) }
        }
    }

    @Composable
    private fun Section(
        config: RenderConfig,
        callbacks: EventCallbacks,
        section: ServerElementSectionData,
        tracker: MetricsTracker,
        scope: CoroutineScope,
    ) {
        Column(Modifier.fillMaxWidth().withTag("section_${section.sectionEdgeId}")) {
            SectionHeader(section)
            val entities = section.entities()
            when (section) {
                is ServerElementSectionData.CarouselSectionData -> {
                    // Each carousel has its own list state and tracker, so its visibility and end
                    // of row are measured against the row's horizontal scroll, not the page's.
                    val rowState = rememberLazyListState()
                    val rowTracker = rememberMetricsTracker(rowState)
                    LazyRow(
                        state = rowState,
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Keys combine the edge id and the rank, so ranks must differ within a
                        // carousel for the row's keys to stay unique.
                        items(entities, key = { it.key() }) { entity ->
                            Entity(callbacks, entity, Modifier.width(96.dp), rowTracker, scope)
                        }
                    }
                    // A non-null endCursor is taken to mean there are more entities to fetch; the
                    // section is both the watcher's key and the event's subject.
                    if (!config.isPagingDisabled && section.endCursor != null) {
                        OnScrollToEnd(rowState, section) { callbacks.onPageAction(UiEvent(section, UiEvent.PageAction.ScrollToEnd)) }
                    }
                }
                else -> {
                    // Lists, galleries and single items: rows of [columns] cards, seen with their section.
                    val columns = if (section is ServerElementSectionData.GalleryItemSectionData) 3 else 1
                    // Entities are cut into rows of the column count; for example, seven gallery
                    // entities make rows of 3, 3 and 1.
                    entities.chunked(columns).forEach { row ->
                        Row(
                            Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // These cards are tracked by the section's edge id rather than their
                            // own key, and they share the page's tracker because these rows scroll
                            // with the column.
                            row.forEach { entity ->
                                Entity(callbacks, entity, Modifier.weight(1f), tracker, scope, section.sectionEdgeId)
                            }
                            // Spacers fill a short last row so that its cards keep the same width:
                            // the row of 1 above gets 2 spacers and stays a third wide, and
                            // single-column rows add none.
                            repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SectionHeader(section: ServerElementSectionData) {
        // The title is the multi-headline's headline if there is one; otherwise it is the
        // section's display string, unless a billboard treatment is present, in which case no
        // title is drawn.
        val treatment = section.data.sectionTreatment
        val multiHeadline = treatment?.pinotMultiHeadlineSectionTreatment
        val title = multiHeadline?.headline
            ?: section.data.displayString.takeIf { treatment?.pinotBillboardSectionTreatment == null }
        title?.let {
            HawkinsText(it, Modifier.padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp).fillMaxWidth(), typography = RegularHeading)
        }
        // The subheadline comes only from the multi-headline treatment, and it is drawn even when
        // there is no title.
        multiHeadline?.subHeadline?.let {
            HawkinsText(it, Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth(), color = SubtleForegroundColor, typography = RegularCaption)
        }
    }

    /**
     * One card: the entity's artwork (a plain block until its image loads) and its title, with the
     * game's first displayable tag under an app icon. [trackKey] is the key that [tracker] sees the
     * card by: the card's own key in a row of its own, else its section's.
     */
    @Composable
    private fun Entity(
        callbacks: EventCallbacks,
        entity: ServerElementEntityData,
        modifier: Modifier,
        tracker: MetricsTracker,
        scope: CoroutineScope,
        trackKey: Any = entity.key(),
    ) {
        // An entity without a card draws nothing; entities() has already filtered those out, so
        // this guards direct calls only.
        val card = entity.card() ?: return
        Column(
            modifier
                .trackVisibility(trackKey, tracker) {
                    // The impression runs in the page's scope, so it outlives this card leaving
                    // the viewport, but not the page leaving composition.
                    scope.launch { callbacks.onPageAction(UiEvent(entity, UiEvent.PageAction.Impression)) }
                }
                .clickable { callbacks.onUiEvent(UiEvent(entity, UiEvent.UserAction.Click)) }
                .withTag("entity_${entity.key()}"),
        ) {
            // The artwork area's height follows the card's width and aspect ratio: a 96dp carousel
            // card at 0.75 is 128dp tall, and an app icon at 1 is square.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(card.aspectRatio)
                    .clip(RoundedCornerShape(6.dp))
                    .background(composeColor(DarkGrayColor)),
            )
            HawkinsText(card.title, Modifier.padding(top = 4.dp), maxLines = 2, overflow = TextOverflow.Ellipsis)
            card.caption?.let { HawkinsText(it, color = SubtleForegroundColor, typography = RegularCaption, maxLines = 1) }
        }
    }

    /** Runs [onEnd] each time the list's last item comes into view. */
    @Composable
    private fun OnScrollToEnd(state: LazyListState, key: Any, onEnd: suspend () -> Unit) {
        // The end check is derived state remembered per key. Layout changes recompute it, but
        // readers are notified only when the boolean flips. It stays false for an empty list, and
        // with 10 items it turns true once index 9 is the last visible item.
        val atEnd = remember(key) {
            derivedStateOf {
                val info = state.layoutInfo
                info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
            }
        }
        LaunchedEffect(key) {
            // The distinct-and-true filtering makes onEnd fire once per arrival at the end, not on
            // every frame spent there; after a key change, the new flow's first true value fires
            // again even without scrolling.
            snapshotFlow { atEnd.value }.distinctUntilChanged().filter { it }.collect { onEnd() }
        }
    }
}

/** What a card shows: its title, a caption line, and the shape of its artwork. */
internal class Card(val title: String, val caption: String?, val aspectRatio: Float)

/** The card of an entity; null for one without a title to show (no game or video under it). */
internal fun ServerElementEntityData.card(): Card? = when (this) {
    is ServerElementEntityData.AppIconEntityData -> data.pinotAppIconEntityTreatment?.unifiedEntity?.let { entity ->
        val game = entity.onGame ?: return null
        val subtitle = entity.subGameInfo?.subGame?.displaySubtitle
        // The tag is the first one whose isDisplayable is not false, so a tag with no flag counts
        // as displayable; with no tags, the card has no caption.
        val tag = game.tags?.firstOrNull { it.isDisplayable != false }?.displayName
        // Missing parts are dropped before joining, so a title with a subtitle reads "Title: Part
        // 2" and a title alone has no separator.
        Card(listOfNotNull(game.title, subtitle).joinToString(": "), tag, 1f)
    }
    is ServerElementEntityData.BoxArtEntityData ->
        data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let { Card(it.title.orEmpty(), null, 0.75f) }
    is ServerElementEntityData.StandardBoxArtEntityData ->
        data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let { Card(it.title.orEmpty(), null, 0.75f) }
}

/**
 * Every entity kind is keyed the same way, by section edge id and rank: rank 3 in section abc
 * gives abc_3.
 */
internal fun ServerElementEntityData.key(): String = when (this) {
    is ServerElementEntityData.AppIconEntityData -> "${sectionMetadata.sectionEdgeId}_$rank"
    is ServerElementEntityData.BoxArtEntityData -> "${sectionMetadata.sectionEdgeId}_$rank"
    is ServerElementEntityData.StandardBoxArtEntityData -> "${sectionMetadata.sectionEdgeId}_$rank"
}

/** The entities that a section shows as cards; a single item's game billboard is no card. */
fun ServerElementSectionData.entities(): List<ServerElementEntityData> = when (this) {
    is ServerElementSectionData.CarouselSectionData -> items
    is ServerElementSectionData.ListItemSectionData -> items
    is ServerElementSectionData.GalleryItemSectionData -> items
    is ServerElementSectionData.SingleItemSectionData -> listOfNotNull(item)
    is ServerElementSectionData.ZeroItemSectionData -> emptyList()
}.filter { it.card() != null }

/**
 * Whether a section takes a place in the page: one with cards to show, or a header of its own (a
 * multi-headline treatment's headline). A game's billboard (a single item without a card) is shown
 * by the screen above the page, not in it.
 */
fun ServerElementSectionData.rendersInPage(): Boolean =
    entities().isNotEmpty() ||
        data.sectionTreatment?.pinotMultiHeadlineSectionTreatment?.headline != null
