/*
 * Shows a multi-headline header above content supplied by the caller, with a portrait variant and
 * a landscape variant chosen from the current configuration's orientation. The public entry point
 * stacks the header and then the content slot in a full-width column. Each header variant reads
 * the multi-headline treatment from the section data and finds the background entry for its own
 * orientation. If that entry asks for one, it draws a background layer, then the shared headline
 * and subheadline column on top. If there is no treatment, no header is drawn, but the content
 * still appears.
 */
package com.netflix.depp.impl.pinot.ui.multiheadline

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ContentCardEffectFactory
import com.netflix.depp.api.ContentCardMetrics
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.TokenText
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTextStyle
import com.netflix.hawkins.consumer.tokens.typography.HeadlineTextStyle
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.MultiHeadlineTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceOrientation

// Sample treatment data; not referenced by the composables below.
private val data =
    MultiHeadlineTreatment(
        "1",
        "A tail of cat",
        "A dog will flatter you, but you have to flatter the cat.",
        listOf(
            MultiHeadlineTreatment.Background(DeviceOrientation.PORTRAIT, true),
            MultiHeadlineTreatment.Background(DeviceOrientation.LANDSCAPE, true),
        ),
        MultiHeadlineTreatment.Artwork(MultiHeadlineTreatment.ArtworkImage("url")),
    )

private val initialValue =
    SectionTreatment.Treatment(
        "PinotMultiHeadlineSectionTreatment",
        null,
        data,
        null,
    )

@Composable
private fun PortraitMetrics(metric: ServerElementSectionData) {
    // If the treatment or its multi-headline part is null, the whole block is skipped. firstOrNull
    // takes the first entry marked PORTRAIT and skips null entries through the safe call.
    // backgroundImage is null when backgrounds is null or no entry matches.
    metric.sectionTreatment.treatment?.multiHeadlineTreatment?.let { data ->
        val backgroundImage = data
            .backgrounds
            ?.firstOrNull { it?.orientation == DeviceOrientation.PORTRAIT }

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Comparing with true turns a null entry into false, so a missing background entry
            // just leaves out the background.
            if (backgroundImage?.showBackground == true) {
                BackgroundImage()
            }
            // MetricRow is composed after BackgroundImage, so it draws on top of the colour and
            // image layers. Its width is the screen width in dp. The test tag carries the section
            // id, for example "PinotMultiHeadlineSectionTreatment_s:42".
            MetricRow(
                data = data,
                modifier =
                    Modifier
                        .width(LocalConfiguration.current.screenWidthDp.dp)
                        .withTestTag("PinotMultiHeadlineSectionTreatment_s:${metric.sectionId}"),
            )
        }
    }
}

/**
 * The BoxScope receiver gives access to matchParentSize and align, so this can only be called
 * inside a Box. matchParentSize does not add to the Box's size, so the colour layer takes the size
 * of the MetricRow drawn beside it. The artwork is pinned to the top, fills the width and is
 * capped at 76dp tall.
 */
@Composable
private fun BoxScope.BackgroundImage() {
    Box(Modifier.matchParentSize().background(resolveColor(BackgroundColor)))
    Image(
        painter = painterResource(R.drawable.discovery_home_content_background),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier =
            Modifier
                .align(Alignment.TopStart)
                .heightIn(max = 76.dp)
                .fillMaxWidth(),
    )
}

@Composable
private fun MetricRow(
    data: MultiHeadlineTreatment,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon-and-headline row appears only when the headline is non-null, and both children
        // are centred vertically against each other.
        data.headline?.let { text ->
            Row(
                modifier =
                    Modifier
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            end = 12.dp,
                            bottom = 4.dp,
                        ),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                TokenText(
                    text = text,
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                    style = HeadlineTextStyle,
                )
            }
        }
        // The top padding is 0 because the headline row's 4dp bottom padding makes the gap. When
        // the headline is null, the subheadline sits flush with the top of the column.
        data.subheadline?.let {
            TokenText(
                text = it,
                modifier =
                    Modifier
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                color = SecondaryTextColor,
                style = BodyTextStyle,
            )
        }
    }
}

@Composable
private fun LandscapeMetrics(metric: ServerElementSectionData) {
    // Works the same as PortraitMetrics, except that it matches the LANDSCAPE background entry.
    metric.sectionTreatment.treatment?.multiHeadlineTreatment?.let { data ->
        val backgroundImage = data.backgrounds
            ?.firstOrNull { it?.orientation == DeviceOrientation.LANDSCAPE }

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (backgroundImage?.showBackground == true) {
                BackgroundImage()
            }
            MetricRow(
                data = data,
                modifier =
                    Modifier
                        .width(LocalConfiguration.current.screenWidthDp.dp)
                        .withTestTag("PinotMultiHeadlineSectionTreatment_s:${metric.sectionId}"),
            )
        }
    }
}

/**
 * Pinot UI treatment for Multi-Headlines.
 */
@Composable
fun PinotMultiHeadlineSectionTreatment(
    metric: ContentCardEffectFactory,
    metrics: ContentCardMetrics,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any orientation that is not portrait, including an undefined one, takes the landscape
    // branch.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PortraitMetrics(data)
            // The content slot is always placed after the header, and it is composed even when the
            // header draws nothing.
            content()
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LandscapeMetrics(data)
            content()
        }
    }
}
