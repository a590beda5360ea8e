/*
 * Builds a landscape game billboard in Compose: a close button pinned to the top-end corner, a
 * shaded hero image filling the right 60% of the width, and a content column over the left 70%.
 * That column holds the logo, subtitle, optional synopsis, tagline and rating, then the
 * call-to-action buttons, a synopsis section and modes. Both the image and the column are anchored
 * to the parent top, so they overlap across 30% of the width. The image is drawn beneath and
 * darkened toward the text. All data arrives as parameters, and the click lambdas go straight to
 * the buttons.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.gdp.compose.components.Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.gdp.compose.components.GdpTokens as HawkinsTokens
import com.netflix.mediaclient.ui.gdp.compose.components.primaryColor
import com.netflix.mediaclient.ui.gdp.compose.components.secondaryColor
import com.netflix.mediaclient.ui.gdp.compose.components.tertiaryColor
import com.netflix.mediaclient.ui.gdp.compose.components.bodyStyle
import com.netflix.mediaclient.ui.gdp.compose.components.labelStyle
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.nfgsdk.R

/**
 * Two synopsis inputs are used in different places: synopsis appears beside the logo only when it
 * is non-blank, while synopsisHeader and synopsisText always go to the Synopsis section at the
 * bottom.
 */
@Composable
fun GameMotionBillboardLandscape(
    heroImageUrl: String,
    logoUrl: String,
    subtitle: String,
    synopsis: String?,
    tagline: String?,
    isInstalled: Boolean,
    contentAdvisory: ContentAdvisory,
    ratingText: String?,
    onCloseClick: () -> Unit,
    onPlayClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsisText: String,
    synopsisHeader: String,
    tags: List<String>?,
    modifier: Modifier = Modifier
) {
    // The width fills the parent; the height comes from the constrained children.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // Each reference is bound by exactly one child's constrainAs below.
        val (close, heroImage, content) = createRefs()

        // Close button
        HawkinsIconButton(
            type = HawkinsButtonType.Secondary,
            onClick = onCloseClick,
            icon = HawkinsIcon.Close,
            contentDescription = stringResource(R.string.accessibility_close_button),
            modifier = Modifier
                .safeDrawingPadding()
                .constrainAs(close) {
                    // safeDrawingPadding is applied before constrainAs, so these 16dp margins
                    // reach the outer edge of the inset padding. The icon therefore sits 16dp plus
                    // any system or cutout inset from the corner.
                    top.linkTo(parent.top, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                }
        )

        // Hero image
        RemoteImage(
            url = heroImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(heroImage) {
                    // Only top and end are linked, so the image takes 60% of the width from the
                    // end edge. The content column starts at the same top, and zIndex -1 keeps the
                    // image behind the text.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Gradient shading from the start edge and from the bottom edge
                    val shade = Color(0xC8000000)
                    // The horizontal fade runs from full shade at the left edge to transparent at
                    // mid-width. For a 600px-wide image, the shading ends at x = 300.
                    val horizontalShade = Brush.horizontalGradient(
                        listOf(shade, Color.Transparent),
                        startX = 0f,
                        endX = size.width / 2
                    )
                    // The vertical fade starts at the bottom edge (startY = height) and clears by
                    // the vertical middle, which darkens the lower half.
                    val verticalShade = Brush.verticalGradient(
                        listOf(shade, Color.Transparent),
                        startY = size.height,
                        endY = size.height / 2
                    )
                    // drawContent runs first so both shades land on top of the image. Multiply
                    // only darkens it, and the overlapping bottom-left corner gets the strongest
                    // shading. The shade's alpha is 0xC8, or 200 of 255.
                    onDrawWithContent {
                        drawContent()
                        drawRect(horizontalShade, blendMode = BlendMode.Multiply)
                        drawRect(verticalShade, blendMode = BlendMode.Multiply)
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        // The column covers 70% of the parent from the start edge. Horizontal padding is 0 because
        // the inner Row adds its own 12dp. The CTA buttons below take 0.7 of this column, which is
        // about 49% of the parent.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            // The safe-drawing inset applies only to this header row, not to the CTA buttons,
            // synopsis or modes below it.
            Row(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // The logo is a 96dp square with 16dp rounded corners. The text column beside it
                // is also 96dp tall, so its centred text lines up with the logo.
                RemoteImage(
                    url = logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )
                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(96.dp)
                ) {
                    HawkinsText(
                        text = subtitle,
                        typography = bodyStyle(HawkinsTokens.Typography.Size.Medium),
                        color = primaryColor(HawkinsTokens.ForegroundColor.Level.Medium)
                    )

                    // isNullOrBlank smart-casts synopsis to non-null inside this branch. A null,
                    // empty or whitespace-only synopsis renders nothing.
                    if (!synopsis.isNullOrBlank()) {
                        HawkinsText(
                            text = synopsis,
                            typography = bodyStyle(HawkinsTokens.Typography.Size.Medium),
                            color = secondaryColor(HawkinsTokens.ForegroundColor.Level.Medium),
                            textAlign = TextAlign.Start
                        )
                    }

                    // The tagline and the rating group share one line under the subtitle.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        // A null tagline skips both the text and its 12dp spacer, so the rating
                        // starts flush. An empty string still renders the spacer.
                        tagline?.let { text ->
                            HawkinsText(
                                text = text,
                                typography = labelStyle(HawkinsTokens.Typography.Size.Medium),
                                color = tertiaryColor(HawkinsTokens.ForegroundColor.Level.Medium)
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }

                        val context = LocalContext.current
                        // The provider lookup reruns only when contentAdvisory changes, by
                        // equality, across recompositions. Context is not a key, so a changed
                        // context reuses the cached resource.
                        val fallbackIconRes = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory, true)
                        }

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The whole rating group depends on ratingText. Without a label, the
                            // rating icon is not shown even if one was resolved.
                            ratingText?.let {
                                // When no icon resource resolves, only the rating text is shown.
                                if (fallbackIconRes != null) {
                                    Image(
                                        painter = painterResource(fallbackIconRes),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }
                                // softWrap false with Ellipsis keeps the rating on one line,
                                // truncated at the row's width.
                                HawkinsText(
                                    text = it,
                                    color = secondaryColor(HawkinsTokens.ForegroundColor.Level.Medium),
                                    typography = bodyStyle(HawkinsTokens.Typography.Size.Medium),
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false
                                )
                                // This spacer inside a Row has zero width and 16dp height. It adds
                                // no horizontal gap and gives the row a minimum height of 16dp.
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }

            // CTA buttons
            CallToActions(
                isInstalled,
                onPlayClick,
                onShareClick,
                modifier = Modifier.fillMaxWidth(0.7f)
            )

            // The section gets both header and text unconditionally, even when the top synopsis
            // was hidden.
            Synopsis(synopsisHeader, synopsisText)

            // tags is passed through as is, including null.
            Modes(tags)
        }
    }
}
