/*
 * Renders a title-only section by delegating to SectionTitle with the given renderer and
 * controller and an empty trailing lambda.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionController
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.title.SectionTitle

@Composable
fun TitleSection(
    renderer: EntityRenderer,
    controller: SectionController,
    section: ServerElementSectionData.Title,
) {
    SectionTitle(renderer, controller, section) {}
}
