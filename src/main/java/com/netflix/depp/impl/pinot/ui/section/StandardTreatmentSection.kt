/*
 * Lays out a server-sent section as a top-aligned, start-aligned column: an optional title in the
 * title typography, then the caller's content. Only the section data and the modifier passed in
 * shape the title's text, its tag string and where the column sits.
 */
package com.netflix.depp.impl.pinot.ui.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.SectionCallbacks
import com.netflix.depp.api.SectionEnvironment
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.util.withTag

@Composable
fun StandardTreatmentSection(
    callbacks: SectionCallbacks,
    environment: SectionEnvironment,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    // The title row appears only when the section's title is non-null; otherwise the content
    // starts at the top of the column with no leading gap.
    data.section().title()?.let {
        StyledText(
            it,
            Modifier
                .padding(
                    start = 12.dp,
                    top = 14.dp,
                    end = 12.dp,
                    bottom = 6.dp,
                )
                .fillMaxWidth()
                .withTag(
                    "PinotStandardSectionTreatment_s:${data.sectionId()}",
                ),
            style = TitleTypography,
        )
    }
    // The content is invoked after the title, so it renders beneath it in the column.
    content.invoke()
}
