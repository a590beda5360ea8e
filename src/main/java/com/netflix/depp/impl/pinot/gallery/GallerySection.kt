/*
 * Builds a vertical lazy list for a gallery section: a header, then rows of three rendered
 * entities, then an optional footer. galleryItems adds the header and the rows, and returns
 * whether a footer should follow. GallerySection adds the footer item only after that call, so the
 * footer ends up last. One list state drives the list and is also passed to impression tracking.
 */
package com.netflix.depp.impl.pinot.gallery

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.FooterVisibility
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.footer.SectionFooter
import com.netflix.depp.impl.pinot.gallery.section.SectionHeader
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.tracking.TrackListImpressions

@SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
@Composable
fun GallerySection(
    renderer: EntityRenderer,
    context: RenderContext,
    section: ServerElementSectionData.Gallery
) {
    // The same state goes to LazyColumn and to TrackListImpressions, so tracking reads the list's
    // actual scroll position.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        if (galleryItems(renderer, context, section) == FooterVisibility.Visible) {
            item {
                SectionFooter.getInstance().Content(section, Modifier)
            }
        }
    }

    TrackListImpressions(context, section, listState)
}

/**
 * Adds the header and the gallery rows (three entities per row) to the list and
 * tells whether a footer item should follow them.
 */
fun LazyListScope.galleryItems(
    renderer: EntityRenderer,
    context: RenderContext,
    section: ServerElementSectionData.Gallery
): FooterVisibility {
    item {
        SectionHeader(renderer, context, section, GalleryLambdas.Header.content())
    }

    val columnCount = 3
    // For example, seven entities give rows of sizes 3, 3 and 1, and an empty entity list gives no
    // rows.
    val galleryRowChunks = section.entities.chunked(columnCount)

    items(
        items = galleryRowChunks,
        contentType = { "GalleryRow" }
    ) { galleryRowEntities ->
        val horizontalArrangement = Arrangement.spacedBy(6.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = horizontalArrangement,
        ) {
            for (card in galleryRowEntities) {
                // weight(1f) gives each cell an equal share of the row width, and
                // propagateMinConstraints passes the box's minimum size on to the rendered card.
                Box(
                    modifier = Modifier.padding(bottom = 6.dp).weight(1f),
                    propagateMinConstraints = true
                ) {
                    renderer.Render(context, card)
                }
            }

            // Empty cells keep the last row's items the same width as in full rows.
            val missingRowItemCount: Int = columnCount - galleryRowEntities.size
            // For a last row holding one entity, this adds two empty boxes, so that card still
            // takes a third of the width.
            repeat(missingRowItemCount) {
                Box(Modifier.padding(bottom = 6.dp).weight(1f))
            }
        }
    }

    // A null anywhere in the chain counts as no footer, and an expanded context always hides it.
    return if (section.response.sectionFragment?.layout?.layoutFragment?.options?.showFooter == true && !context.isExpanded) FooterVisibility.Visible else FooterVisibility.Hidden
}
