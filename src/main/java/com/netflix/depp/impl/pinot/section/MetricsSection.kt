/*
 * Renders an entity-list section as a horizontal lazy row holding a title item, one centred,
 * bottom-padded item per entity, an empty trailing item and, when another page exists, a
 * placeholder item. One list state is created per composition and passed both to the row and to
 * PagingEffect, together with the same controller and section. addMetricItems derives the paging
 * state from the section's page info and the controller's paging flag. addItems uses that result
 * to decide whether the placeholder is appended.
 */
package com.netflix.depp.impl.pinot.section

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.PagingState
import com.netflix.depp.api.SectionController
import com.netflix.depp.impl.paging.PagingEffect
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.title.SectionTitle
import com.netflix.depp.impl.placeholder.sectionPlaceholder

@SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
@Composable
fun renderMetricsSection(
    renderer: EntityRenderer,
    controller: SectionController,
    section: ServerElementSectionData.EntityList,
) {
    // rememberLazyListState keeps this state across recompositions, so the scroll position seen by
    // PagingEffect is the row's own.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        addItems(
            renderer = renderer,
            controller = controller,
            section = section,
        )
    }
    PagingEffect(
        controller,
        section,
        listState,
    )
}

@Composable
private fun renderHeader(
    section: ServerElementSectionData.EntityList,
) {
    sectionPlaceholder.Content(
        section,
        Modifier,
    )
}

private fun LazyListScope.addItems(
    renderer: EntityRenderer,
    controller: SectionController,
    section: ServerElementSectionData.EntityList,
) {
    // Only HasMore appends the placeholder; Complete leaves the row ending at the empty item added
    // by addMetricItems.
    if (addMetricItems(
            renderer = renderer,
            controller = controller,
            section = section,
        ) == PagingState.HasMore
    ) {
        // Another page can be loaded, so append a placeholder item
        item {
            // The content drawn here comes from sectionPlaceholder for this section, not from
            // SectionTitle.
            renderHeader(section)
        }
    }
}

/**
 * Used as the content type, so entities whose type fragment reports the same type share one
 * content type; a missing fragment gives null.
 */
private fun remoteKey(data: ServerElementEntityData): Any? = data.typeFragment()?.type()

/**
 * Adds the title, the entities and a trailing item; returns [PagingState.HasMore]
 * when the section has a next page and paging is not disabled.
 */
fun LazyListScope.addMetricItems(
    renderer: EntityRenderer,
    controller: SectionController,
    section: ServerElementSectionData.EntityList,
): PagingState {
    item {
        SectionTitle(renderer, controller, section) {}
    }
    val modifier = Modifier.padding(bottom = 6.dp)
    val entityItems = section.entities()
    items(
        items = entityItems,
        contentType = { remoteKey(it) },
    ) { item ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            renderer.Render(
                controller,
                item,
            )
        }
    }

    // This empty item always sits after the entities and before any placeholder.
    item {}

    // A null at any link of this chain leaves hasNextPage null, which the check below treats like
    // false.
    val hasNextPage = section
        .data()
        .entitiesFragment()
        ?.connection()
        ?.pageFragment()
        ?.pageInfo()
        ?.hasNextPage()
    // For example, hasNextPage true with paging disabled still returns Complete, so no placeholder
    // is added.
    if (hasNextPage == true && !controller.isPagingDisabled()) {
        return PagingState.HasMore
    }
    return PagingState.Complete
}
