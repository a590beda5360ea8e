/*
 * Draws a user avatar: a remote image cropped to fill its bounds or, when loading fails, a dark
 * tile showing one uppercased letter. The size value only switches the letter's text style. Pixel
 * size and corner rounding come from the Modifier extensions at the end, which callers pass in.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DarkGrayColor as BackgroundColorToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TextColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as LargeTextStyle
import com.netflix.hawkins.consumer.tokens.d.SmallTypography as SmallTextStyle
import com.netflix.image.asyncImage as AsyncImage
import java.util.Locale

/**
 * Passes url and name straight to the image loader, and ContentScale.Crop fills the bounds and
 * trims any overflow. A null or empty name gives the '-' placeholder, and matchParentSize makes
 * the letter tile cover the same area the image would.
 */
@Composable
fun PlayerAvatar(url: String?, name: String?, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) {
    AsyncImage(
        url,
        name,
        modifier,
        error = {
            // Falls back to the first letter of the name when the image cannot be loaded
            PlayerAvatarByInitial(
                name?.firstOrNull() ?: '-',
                Modifier.matchParentSize(),
                size
            )
        },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PlayerAvatarByInitial(name: Char, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) {
    Box(modifier = modifier.background(resolveColor(BackgroundColorToken))) {
        // Only Big gets the heading style; every other size, including the default Mini, uses the
        // small style.
        val typography = if (size == PlayerAvatarSize.Big) LargeTextStyle else SmallTextStyle
        // Locale.ROOT keeps uppercasing independent of the device language, so 'i' becomes 'I'
        // rather than following Turkish dotted-capital rules.
        HawkinsText(
            name.toString().uppercase(Locale.ROOT),
            Modifier.align(Alignment.Center),
            TextColorToken,
            typography = typography
        )
    }
}

/**
 * A 100dp square clipped to 8dp corners, the larger counterpart of miniAvatar's 48dp square with
 * 4dp corners.
 */
fun Modifier.bigAvatar() = this.size(100.dp).clip(RoundedCornerShape(8.dp))

/**
 * Sizes and clips through bigAvatar first, then draws a 1dp border in 20% black on the same 8dp
 * shape, so the outline follows the clipped corners.
 */
fun Modifier.bigAvatarBorder() =
    this.bigAvatar().border(1.dp, Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))

fun Modifier.miniAvatar() = this.size(48.dp).clip(RoundedCornerShape(4.dp))
