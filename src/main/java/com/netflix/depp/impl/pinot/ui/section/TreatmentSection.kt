/*
 * Chooses how a server-sent section is framed by matching the treatment's type name against three
 * known names, each routed to its own composable with the same callbacks, environment, data and
 * content. Any other name, or a missing treatment, falls through to a plain column that shows the
 * type name as a heading only when the debug flag is on, then renders the content.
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
import com.netflix.mediaclient.util.DebugUtils as DebugFlags
// Picks the section layout from the treatment type sent by the server.
@Composable
fun TreatmentSection(
    callbacks: SectionCallbacks,
    environment: SectionEnvironment,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) = when (data.section().treatment()?.typeName()) {
            "PinotMultiHeadlineSectionTreatment" -> MultiHeadlineTreatmentSection(
                callbacks = callbacks,
                environment = environment,
                data = data,
                content = content,
            )
            "PinotBillboardSectionTreatment" -> BillboardTreatmentSection(
                callbacks = callbacks,
                environment = environment,
                data = data,
                content = content,
            )
            "PinotStandardSectionTreatment" -> StandardTreatmentSection(
                callbacks = callbacks,
                environment = environment,
                data = data,
                content = content,
            )
            else -> DefaultTreatmentSection(
                callbacks = callbacks,
                environment = environment,
                data = data,
                content = content,
            )
}

/**
 * Fallback for unrecognised or missing treatments; unlike the standard layout, it takes no
 * modifier parameter and applies none to its column.
 */
@Composable
private fun DefaultTreatmentSection(
    callbacks: SectionCallbacks,
    environment: SectionEnvironment,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Shows the treatment type name only while the flag is on.
    if (DebugFlags.isEnabled()) {
        // If the treatment is null, the elvis operator supplies an empty string, so the padded
        // heading row is still laid out whenever the flag is on.
        StyledText(
            data.section().treatment()?.typeName() ?: "",
            Modifier
                .padding(
                    top = 4.dp,
                    bottom = 6.dp,
                )
                .fillMaxWidth(),
            style = TitleTypography,
        )
    }
    // The content renders after the optional debug heading whether or not the flag is on.
    content.invoke()
}
