package com.netflix.depp.impl.pinot.gallery.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// Only the content is rendered; the other parameters are not used.
@Composable
fun SectionContainer(
    renderer: EntityRenderer,
    context: RenderContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content is invoked directly with no wrapping layout, so it emits into the caller's layout.
    content()
}
