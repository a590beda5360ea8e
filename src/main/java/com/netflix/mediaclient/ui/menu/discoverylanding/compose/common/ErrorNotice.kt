/*
 * Shows a loading-error notice built from a title string and a description string, in two layouts.
 * The landscape layout puts both texts side by side in a row, and the portrait layout stacks the
 * title above a full-width row that holds the description. The two gradient wrappers place a
 * layout in a Box whose background fades from transparent at the top to black at the bottom. The
 * caller's modifier goes on that Box, while the padding values go on the inner notice. In both
 * layouts each text's modifier is passed through CpuMetricsCollector.getMetric with the key
 * "ErrorNotice_text" or "ErrorNotice_sync_text".
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as DescriptionColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as DescriptionTypography
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R

/**
 * Padding of 16dp horizontal and 12dp vertical is chained after the caller's modifier, so it adds
 * to any padding the caller already set. Arrangement.End pushes both texts to the row's end edge.
 */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Alignment.Top overrides the row's center alignment for this child, so the title and the
        // description share a top edge when their typography heights differ.
        StyledText(
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            modifier = CpuMetricsCollector.getMetric(Modifier.align(Alignment.Top), "ErrorNotice_text"),
            typography = TitleTypography,
            color = TitleColor
        )
        Spacer(Modifier.size(8.dp))
        StyledText(
            text = stringResource(R.string.g2g_discovery_loading_error_description),
            modifier = CpuMetricsCollector.getMetric(Modifier.align(Alignment.Top), "ErrorNotice_sync_text"),
            typography = DescriptionTypography,
            color = DescriptionColor
        )
    }
}

/**
 * Uses 32dp vertical padding, much more than the landscape layout's 12dp, and a 4dp gap instead of
 * 8dp.
 */
@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CenterHorizontally overrides the column's Start alignment for the title only.
        StyledText(
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            modifier = CpuMetricsCollector.getMetric(Modifier.align(Alignment.CenterHorizontally), "ErrorNotice_text"),
            typography = TitleTypography,
            color = TitleColor
        )
        Spacer(Modifier.size(4.dp))
        // The row fills the column width so that Arrangement.End has room to place the description
        // at the end edge. TextAlign.Center only centers wrapped lines within the text's own
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val splitText = stringResource(R.string.g2g_discovery_loading_error_description)
            StyledText(
                text = splitText,
                modifier = CpuMetricsCollector.getMetric(Modifier, "ErrorNotice_sync_text"),
                typography = DescriptionTypography,
                color = DescriptionColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The padding values go on the inner notice, so the gradient also covers the padded area. The
 * default padding is zero on every side.
 */
@Composable
fun ErrorLandscapeWithGradient(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        ),
        contentAlignment = Alignment.Center
    ) {
        ErrorNoticeLandscape(Modifier.padding(values))
    }
}

/**
 * Works like the landscape wrapper but anchors the notice at TopStart instead of the center.
 */
@Composable
fun ErrorNoticePortraitWithGradiant(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        ),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorNoticePortrait(Modifier.padding(values))
    }
}
