/*
 * renderItems is the entry point for hosts that build a lazy list, while Content composes a
 * section directly. Both send the non-inline sections into render, which picks the composable for
 * each section subtype. Neither when expression has an else branch. render draws nothing for a
 * vertical list, inline list or inline collection that has no rows.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionRenderResult
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// Pinot entity-collection renderer. Inline list and inline collection sections add their
// own lazy items; every other section is rendered inside one lazy item via [render].
class SectionRouter : SectionRenderer<ServerElementSectionData> {
    override fun renderItems(
        renderer: EntityRenderer,
        context: SectionContext,
        data: ServerElementSectionData,
        lazyListScope: LazyListScope,
        modifier: Modifier,
    ): SectionRenderResult {
        // Inline list and inline collection sections add their own items, and their result is
        // returned unchanged. Each of the other three types adds exactly one item and reports
        // Rendered, even a vertical list with no items, whose item then composes nothing.
        return when (data) {
            is ServerElementSectionData.InlineListSectionData ->
                inlineListItems(lazyListScope, renderer, context, data)
            is ServerElementSectionData.InlineCollectionSectionData ->
                inlineCollectionItems(lazyListScope, renderer, context, data)
            is ServerElementSectionData.VerticalListSectionData,
            is ServerElementSectionData.EmbeddedSectionData,
            is ServerElementSectionData.SingleItemSectionData -> {
                // The shared contentType lets the lazy list reuse compositions across these
                // single-item sections. render receives a fresh Modifier here, not the caller's
                // modifier.
                lazyListScope.item(contentType = "PinotEntityCollectionSectionRouter") {
                    render(renderer, context, data, Modifier)
                }
                SectionRenderResult.Rendered
            }
        }
    }

    @Composable
    override fun Content(
        renderer: EntityRenderer,
        context: SectionContext,
        data: ServerElementSectionData,
        modifier: Modifier,
    ) {
        // Unlike renderItems, this passes the caller's modifier on to render.
        render(renderer, context, data, modifier)
    }

    @Composable
    private fun render(
        renderer: EntityRenderer,
        context: SectionContext,
        data: ServerElementSectionData,
        modifier: Modifier,
    ) {
        // Vertical list and inline collection sections check items(), and inline list sections
        // check entries(). An empty one composes nothing. Single item and embedded sections render
        // with no check.
        when (data) {
            is ServerElementSectionData.SingleItemSectionData -> SingleItemSection(renderer, context, data)
            is ServerElementSectionData.VerticalListSectionData ->
                if (data.items().isNotEmpty()) SectionList.Render(renderer, context, data)
            is ServerElementSectionData.InlineListSectionData ->
                if (data.entries().isNotEmpty()) InlineListSection(renderer, context, data)
            is ServerElementSectionData.InlineCollectionSectionData ->
                if (data.items().isNotEmpty()) InlineCollectionSection(renderer, context, data)
            is ServerElementSectionData.EmbeddedSectionData -> EmbeddedSection(renderer, context, data)
        }
    }
}
