/*
 * Renders a clickable game tile and a matching loading placeholder with the same shapes and width.
 * GameCard stacks a square remote image, a title and an optional genre line inside a
 * ConstraintLayout, clipped to imageShape and sized by gameCardWidth(). An empty three-line text
 * sits in the same slot as the title, so the card is at least three lines tall below the image
 * whatever the title and genre hold. GameCardShimmer repeats the square-image-then-text structure
 * in a Column, with shimmering bordered boxes in place of content.
 */
package com.netflix.depp.impl.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.base.ColorRole
import com.netflix.hawkins.consumer.tokens.base.TypographyRole
import com.netflix.hawkins.consumer.tokens.color.BorderColor
import com.netflix.hawkins.consumer.tokens.color.secondaryColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyStyle
import com.netflix.hawkins.consumer.tokens.typography.captionStyle
import com.netflix.hawkins.consumer.tokens.typography.titleStyle
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R

/**
 * Clips and borders the square image area in both GameCard and GameCardShimmer, so its 16dp
 * corners match in both.
 */
internal val largeShape: RoundedCornerShape = RoundedCornerShape(16.dp)

/**
 * Clips the whole card and the whole shimmer column: 16dp top corners follow the image's
 * largeShape corners, while the bottom corners are 6dp.
 */
internal val imageShape: RoundedCornerShape =
    RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
        bottomEnd = 6.dp,
        bottomStart = 6.dp,
    )

/**
 * Used only by the shimmer's text placeholder box.
 */
internal val smallShape: RoundedCornerShape = RoundedCornerShape(6.dp)

/**
 * Returns gameName unchanged when subGameName is null; otherwise formats both through the
 * game_title_with_sub_game resource, in the order gameName then sub game. An empty but non-null
 * subGameName still takes the formatted path.
 */
@Composable
private fun gameTitle(
    subGameName: String?,
    gameName: String,
): String =
    subGameName?.let {
        stringResource(R.string.game_title_with_sub_game, gameName, it)
    } ?: gameName

@Composable
fun GameCard(
    gameName: String,
    subGameName: String?,
    imageUrl: String?,
    storeGenre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier =
            modifier
                .clip(imageShape)
                .width(gameCardWidth())
                .clickable(onClick = { onClick() }),
    ) {
        // genreRef is only constrained when storeGenre is non-null; otherwise it stays unused.
        val (imageRef, labelRef, titleRef, genreRef) = createRefs()
        // aspectRatio(1f) makes the image height equal the card width. The border reuses
        // largeShape, so it traces the same rounded corners as the clip.
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier =
                CpuMetricsCollector.withTestTag(
                    Modifier
                        .constrainAs(imageRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }.aspectRatio(1f)
                        .clip(largeShape)
                        .border(
                            1.dp,
                            colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                            largeShape,
                        ),
                    "game_card_image",
                ),
            placeholder = GameCardDefaults.imagePlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Empty three-line text below the image.
        HawkinsText(
            text = "",
            modifier =
                Modifier.constrainAs(labelRef) {
                    // Anchored at the same point as the title, so the two texts overlap. Because
                    // the label keeps a three-line minimum, the parent wraps to at least that
                    // height even when the title is one line and there is no genre.
                    top.linkTo(imageRef.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                },
            style = titleStyle(TypographyRole.Body),
            minLines = 3,
            maxLines = 3,
        )
        // Drawn over the empty label and ellipsized after two lines at 15sp line height. Bias 0
        // between the parent's start and end keeps the text start-aligned across the card width.
        HawkinsText(
            text = gameTitle(subGameName, gameName),
            modifier =
                CpuMetricsCollector.withTestTag(
                    Modifier.constrainAs(titleRef) {
                        top.linkTo(imageRef.bottom, margin = 5.dp)
                        linkTo(start = parent.start, end = parent.end, bias = 0f)
                    },
                    "game_card_title",
                ),
            style = titleStyle(TypographyRole.Body),
            lineHeight = 15.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )
        // With a null genre, nothing is placed under the title, and the card height comes from the
        // image plus the label and title.
        if (storeGenre != null) {
            HawkinsColoredText(
                text = storeGenre,
                color = resolveColor(secondaryColor(ColorRole.Surface)),
                modifier =
                    CpuMetricsCollector.withTestTag(
                        Modifier.constrainAs(genreRef) {
                            linkTo(start = parent.start, end = parent.end, bias = 0f)
                            // Pinned 2dp below the title's bottom. Bias 0 keeps it at the top of
                            // the space between the title and the parent's bottom rather than
                            // centered there.
                            linkTo(
                                top = titleRef.bottom,
                                bottom = parent.bottom,
                                topMargin = 2.dp,
                                bias = 0f,
                            )
                        },
                        "game_card_genre",
                    ),
                style = captionStyle(TypographyRole.Body),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun GameCardShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is applied to the inner Column, not to this outer Box.
    Box {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier =
                modifier
                    .clip(imageShape)
                    .width(gameCardWidth()),
        ) {
            // Top container is analogous to the first constrained element in our cards: the image
            // container which is filled up to 1/1 aspect ratio.
            Box(
                modifier =
                    CpuMetricsCollector
                        .withTestTag(
                            Modifier
                                .aspectRatio(1f)
                                .clip(largeShape)
                                .border(1.dp, resolveColor(BorderColor), largeShape),
                            "game_card_image",
                        ).shimmerBrush(),
            )
            // The 5dp top padding matches the 5dp gap between image and title in GameCard.
            Box(
                modifier =
                    Modifier
                        .padding(top = 5.dp)
                        .clip(smallShape)
                        .border(1.dp, resolveColor(BorderColor), smallShape)
                        .shimmerBrush(),
            ) {
                // "\n\n" spans three empty lines, but maxLines = 2 caps it, so the shimmer block
                // is two body lines tall and fills the card width.
                HawkinsText(
                    text = "\n\n",
                    modifier = Modifier.fillMaxWidth(),
                    style = BodyStyle,
                    minLines = 1,
                    maxLines = 2,
                )
            }
        }
    }
}
