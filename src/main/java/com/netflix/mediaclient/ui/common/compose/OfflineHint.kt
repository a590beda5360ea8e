/*
 * Shows a notice that the device has no internet connection, either as a compact hint or as a
 * full-screen block. AnimatedOfflineHint wraps OfflineHint in a fade-and-slide animation.
 * OfflineHint draws a gradient behind its content and picks OfflineHintNarrow or OfflineHintWide
 * from its narrow flag, passing the caller's padding down to the chosen layout.
 * OfflineHintFullScreen is separate: it shows fixed title and body strings, then a retry button or
 * a loading indicator. No state is kept; every variant is drawn again from its parameters alone.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinner as LoadingIndicator
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinnerSize as LoadingIndicatorSize
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.SignalWifiOffIcon as OfflineIcon
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as PrimaryColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as SecondaryColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.RegularBody as BodyTypography
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as HeadlineTypography
import com.netflix.hawkins.consumer.tokens.d.CompositeMetricsCollector as TitleTypography
import com.netflix.mediaclient.util.withTag as applyCpuTestTag
import com.netflix.nfgsdk.R

/**
 * Test tag of the full screen offline hint.
 */
const val TEST_TAG_OFFLINE_FULLSCREEN = "test_tag_social_offline_fullscreen"

/**
 * Shows [OfflineHint] in an [AnimatedVisibility] that fades and slides in and out vertically.
 * The hint is aligned to the bottom center of the given [BoxScope].
 */
@Composable
fun BoxScope.AnimatedOfflineHint(
    visible: Boolean,
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    // The slide lambda gets the hint's full height and returns half of it, so an 80px-tall hint
    // enters from 40px below its resting place and exits the same way. The caller's modifier comes
    // before the bottom-center alignment, so the whole animated container is placed at the bottom
    // of the BoxScope.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(Alignment.BottomCenter),
        enter = fadeIn() + slideInVertically { it / 2 },
        exit = fadeOut() + slideOutVertically { it / 2 },
    ) {
        OfflineHint(
            text = text,
            narrow = narrow,
            padding = padding,
        )
    }
}

/**
 * Offline hint is a composable that shows the message, that tells user that the device does not
 * have an internet connection.
 *
 * [text] is shown below the title of the message box.
 */
@Composable
fun OfflineHint(
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    // The gradient runs from transparent at the top to black at the bottom, so the hint fades into
    // whatever lies above it. fillMaxWidth makes the gradient span the full width even when the
    // content is narrower. The caller's padding goes to the inner layout rather than to this Box,
    // so the gradient also covers the padded area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black,
                    )
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The narrow layout puts the title row above the supplied text, while the wide layout
        // keeps the icon, title and text on one row.
        if (narrow) {
            OfflineHintNarrow(text, Modifier.padding(padding))
        } else {
            OfflineHintWide(text, Modifier.padding(padding))
        }
    }
}

@Composable
fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
) {
    // spacedBy also adds a gap around the Spacer, so the space between the body text and the retry
    // button is 4 + 16 + 4 = 24dp.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            // Identifies the full screen offline view.
            .applyCpuTestTag(TEST_TAG_OFFLINE_FULLSCREEN),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            OfflineIcon,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            tint = resolveColor(PrimaryColor),
        )
        Text(
            stringResource(R.string.social_offline_screen_title),
            color = PrimaryColor,
            typography = HeadlineTypography,
            textAlign = TextAlign.Center,
        )
        // maxLines caps the body at two lines, so long translations are cut off rather than
        // growing the block.
        Text(
            stringResource(R.string.social_offline_screen_body),
            color = SecondaryColor,
            typography = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // HawkinsButton returns Unit, which is non-null, so the let branch never falls through to
        // run. The loading indicator is shown only when onRetry is null.
        onRetry?.let {
            Spacer(Modifier.size(16.dp))
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = stringResource(R.string.social_offline_screen_retry_cta_button),
                onClick = it,
            )
        } ?: run {
            // Without a retry action a loading indicator is shown instead of the button.
            LoadingIndicator(
                modifier = Modifier.padding(16.dp).size(32.dp),
                size = LoadingIndicatorSize.Standard,
                strokeWidth = 2.dp,
            )
        }
    }
}

@Composable
fun OfflineHintNarrow(
    text: String,
    modifier: Modifier = Modifier,
) {
    // This padding comes after the caller's padding in the chain, so the two add together. With a
    // caller padding of 16dp, the content sits 28dp from each side.
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A Row keeps the small icon and the title on one line, with 8dp between them. The
        // supplied text goes below, under a 2dp gap.
        Row {
            Icon(
                OfflineIcon,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(PrimaryColor),
            )
            Spacer(Modifier.size(8.dp))
            Text(
                stringResource(R.string.social_offline_screen_title),
                color = PrimaryColor,
                typography = TitleTypography,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.size(2.dp))
        Text(
            text,
            color = SecondaryColor,
            typography = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

@Composable
fun OfflineHintWide(
    text: String,
    modifier: Modifier = Modifier,
) {
    // widthIn comes before padding, so the 12dp padding on each side counts toward the
    // width_narrowed_content maximum rather than being added outside it.
    Row(
        modifier = modifier
            .widthIn(max = width_narrowed_content)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            OfflineIcon,
            contentDescription = null,
            size = HawkinsIconSize.Small,
            tint = resolveColor(PrimaryColor),
        )
        Text(
            stringResource(R.string.social_offline_screen_title),
            color = PrimaryColor,
            typography = TitleTypography,
            textAlign = TextAlign.Center
        )
        // When the supplied text is long it wraps to at most two lines inside the capped row
        // width, and the title stays on its own single column.
        Text(
            text,
            color = SecondaryColor,
            typography = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
