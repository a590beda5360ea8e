package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer

// A single-item section renders only the section container, with an empty content slot.
@Composable
fun SingleItemSection(
    renderer: EntityRenderer,
    context: SectionContext,
    data: ServerElementSectionData.SingleItemSectionData,
) {
    // No content is passed here; anything shown comes from SectionContainer and the section data
    // alone.
    SectionContainer(renderer, context, data, ItemSingletons.emptySlot)
}
