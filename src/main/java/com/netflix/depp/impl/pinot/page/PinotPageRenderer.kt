/*
 * Renders a server-driven page as a lazy column, adding each section through the element renderer
 * and appending a footer item when the page reports it is incomplete. Both composables and
 * renderItems share renderPageItems, which casts generic element data to page data. The
 * composables then hand the list state to the renderer's paging effect, so the effect observes the
 * same scroll state as the list.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.PageRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.footer.pageFooter
import com.netflix.depp.impl.pinot.model.ServerElementPageData

class PinotPageRenderer : PageRenderer {

    @Composable
    private fun PageList(
        renderer: ElementRenderer,
        context: RenderContext,
        data: ServerElementPageData,
        modifier: Modifier,
    ) {
        val state = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = state,
        ) {
            // The footer is added only when sections stopped early or more pages remain, so a
            // fully loaded page ends without one.
            if (renderPageItems(renderer, context, data, this, Modifier) == RenderResult.Incomplete) {
                item {
                    pageFooter().Content(data, Modifier)
                }
            }
        }
        // Runs after the column is declared and receives the same remembered state, so it sees
        // this list's scroll position.
        renderer.PagingEffect(context, data, state)
    }

    @Composable
    override fun Content(
        renderer: ElementRenderer,
        context: RenderContext,
        data: ElementData<*>,
        modifier: Modifier
    ) {
        // The cast throws ClassCastException for data that is not ServerElementPageData.
        PageList(renderer, context, data as ServerElementPageData, modifier)
    }

    /**
     * Same as the list built for Content except that the padding is applied as contentPadding, so
     * items scroll through the padded area instead of the column being shrunk.
     */
    @Composable
    fun PaddedPageList(
        renderer: ElementRenderer,
        context: RenderContext,
        data: ServerElementPageData,
        values: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        val state = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = state,
            contentPadding = values,
        ) {
            if (renderPageItems(renderer, context, data, this, Modifier) == RenderResult.Incomplete) {
                item {
                    pageFooter().Content(data, Modifier)
                }
            }
        }
        renderer.PagingEffect(context, data, state)
    }

    override fun renderItems(
        renderer: ElementRenderer,
        context: RenderContext,
        data: ElementData<*>,
        scope: LazyListScope,
        modifier: Modifier
    ): RenderResult {
        return renderPageItems(
            renderer,
            context,
            data as ServerElementPageData,
            scope,
            modifier,
        )
    }

    /**
     * Adds every section of the page to [scope]. Returns [RenderResult.Incomplete] as soon as a section
     * does, or when the page reports a next page and paging is not disabled.
     */
    private fun renderPageItems(
        renderer: ElementRenderer,
        context: RenderContext,
        data: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier
    ): RenderResult {
        return when (data) {
            is ServerElementPageData.PageData -> {
                data.sections.forEach { sectionData ->
                    if (renderer.renderSection(context, scope, sectionData) == RenderResult.Incomplete) {
                        // Stops at the first incomplete section, so later sections are not added
                        // to the scope.
                        return RenderResult.Incomplete
                    }
                }

                // A missing pagination or page info counts as no next page, and with paging
                // disabled the page is treated as complete even if the server reports more.
                if (
                    data.data.pagination?.pageInfo?.hasNextPage == true &&
                    !context.isPagingDisabled
                ) {
                    RenderResult.Incomplete
                } else {
                    RenderResult.Complete
                }
            }
        }
    }
}
