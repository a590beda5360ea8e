/*
 * Renders a player card for social UI, choosing a layout from the width it is given.
 * SocialPlayerCard measures the available width, draws a blurred, darkened copy of the player's
 * image behind everything, and then picks either a centered column or a side-by-side row. Both
 * layouts reuse the same pieces: avatar, name, in-game title pill, blocked date line and
 * same-account line. The name, title, blocked and same-account pieces draw nothing when their data
 * is absent. The background bitmap comes from an ImageRepository supplied by the composition, is
 * stretched once per URL by scaleBitmap inside a LaunchedEffect, and is kept in state that is
 * remembered per URL.
 */
package com.netflix.games.social.ui.components.playercard

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextContent
import com.netflix.hawkins.consumer.icons.BlockedIcon
import com.netflix.hawkins.consumer.icons.SameAccountIcon
import com.netflix.hawkins.consumer.tokens.color.BackgroundSecondaryColor
import com.netflix.hawkins.consumer.tokens.color.IconSecondaryColor
import com.netflix.hawkins.consumer.tokens.color.PlaceholderBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.TextSecondaryColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.images.ImageRepository
import com.netflix.images.LocalImageRepository
import com.netflix.images.previewImageRepository
import com.netflix.images.rememberBitmap
import com.netflix.images.rememberBitmapCompat
import com.netflix.mediaclient.service.user.userLocaleRepository
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

@Composable
private fun WideCard(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the avatar and the text
    // column share one height and wrapContentHeight can center the text block vertically beside
    // the avatar.
    Row(
        modifier.height(IntrinsicSize.Max)
            .padding(6.dp)
            .withTestTag("test_tag_social_player_card_wide"),
    ) {
        PlayerAvatar(model, Modifier.padding(2.dp), PlayerAvatarSize.Big)

        Column(
            modifier =
                Modifier.padding(vertical = 6.dp)
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 14.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
        ) {
            // Any of these lines may draw nothing, so the column shrinks to whichever pieces apply
            // to this model.
            PlayerName(model = model)
            MetricsText(model, modifier = Modifier.padding(top = 4.dp))

            BlockedDate(model = model, Modifier.padding(top = 2.dp))
            SameAccountEvidence(model = model, Modifier.padding(top = 2.dp))
        }
    }
}

@Composable
private fun PlayerName(
    model: SocialPlayerModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // A null name draws nothing. maxLines = 1 keeps long names from pushing the metrics and
    // evidence lines down.
    model.name?.let { title ->
        HawkinsText(
            text = title,
            modifier = modifier.withTestTag("test_tag_social_player_card_name"),
            style = TitleTypography,
            textAlign = textAlign,
            maxLines = 1,
        )
    }
}

@Composable
private fun SameAccountEvidence(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    // Duplicate SAME_ACCOUNT entries still produce a single line, and an empty evidence collection
    // produces none.
    val hasSameAccountEvidence =
        model.evidence.any { it == SocialEvidence.SAME_ACCOUNT }

    if (hasSameAccountEvidence) {
        Row(modifier = modifier) {
            HawkinsIconImage(
                SameAccountIcon,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(IconSecondaryColor),
            )
            HawkinsText(
                text = HawkinsTextContent.Plain(stringResource(R.string.social_player_card_same_account_evidence)),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = TextSecondaryColor,
                style = BodyTypography,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun SocialPlayerCard(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    // The clip comes before the background so that the blurred image and the border stay inside
    // the 8dp rounded corners.
    BoxWithConstraints(modifier.clip(RoundedCornerShape(8.dp))) {
        BackgroundImage(
            model,
            Modifier.border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
        )

        // A width exactly equal to the threshold counts as wide, because only strictly smaller
        // widths pick the narrow layout.
        val isNarrow = maxWidth < max_threshold_for_alternate_bottom_sheet_layout

        if (isNarrow) {
            // The narrow column is centered in the box. The wide row is left at the box's default
            // top-start position.
            NarrowCard(model, Modifier.align(Alignment.Center))
        } else {
            WideCard(model)
        }
    }
}

@Composable
private fun BlockedDate(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    // The locale comes from the user locale repository, not from the device configuration. Chinese
    // with country SG is formatted with the generic Chinese locale, and every other locale is used
    // unchanged.
    val locale = userLocaleRepository(LocalContext.current).currentLocale().toLocale()
    val dateFormat =
        DateFormat.getDateInstance(
            DateFormat.SHORT,
            if (locale.language == "zh" && locale.country == "SG") Locale.CHINESE else locale
        )

    // blockedAt is passed to Date as milliseconds since the epoch, and the SHORT date style gives
    // a compact numeric date. Because remember is keyed only on blockedAt, the string is
    // recomputed only when that value changes. A blank result is treated the same as no date.
    val blockedDate: String? =
        remember(model.blockedAt) { model.blockedAt?.let { dateFormat.format(Date(it)) } }
            ?.takeIf { it.isNotBlank() }

    if (blockedDate != null) {
        Row(modifier = modifier) {
            HawkinsIconImage(
                BlockedIcon,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(IconSecondaryColor),
            )
            HawkinsText(
                text = stringResource(R.string.social_player_card_block_at_label, blockedDate),
                modifier =
                    Modifier.padding(horizontal = 6.dp)
                        .withTestTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                color = TextSecondaryColor,
                style = BodyTypography,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun NarrowCard(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                .withTestTag("test_tag_social_player_card_narrow"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerAvatar(model, Modifier.padding(4.dp), PlayerAvatarSize.Big)

        PlayerName(model = model, Modifier.padding(vertical = 2.dp), TextAlign.Center)
        MetricsText(model, modifier = Modifier.padding(top = 4.dp), textAlign = TextAlign.Center)
        BlockedDate(model = model, Modifier.padding(top = 2.dp))
        SameAccountEvidence(model = model, Modifier.padding(top = 4.dp))
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
private fun MetricsText(
    model: SocialPlayerModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The game title is shown only for a connected player whose presence is Available, and only
    // when the title is non-null and not blank. Otherwise nothing is drawn.
    if (
        model.presence == PresenceStatus.Available &&
            model.relationship == SocialRelationship.CONNECTED
    ) {
        val gamesTitlesEvidence: String? =
            model.gameTitle?.takeIf { it.isNotBlank() }

        if (gamesTitlesEvidence != null) {
            // clip comes before background so the pill has rounded corners, and padding comes
            // after background so the spacing falls inside the pill.
            HawkinsText(
                text =
                    HawkinsTextContent.Plain(
                        stringResource(
                            R.string.social_player_card_title_presence_game_evidence,
                            gamesTitlesEvidence
                        )
                    ),
                modifier =
                    modifier.clip(RoundedCornerShape(4.dp))
                        .background(resolveColor(BackgroundSecondaryColor))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                style = BodyTypography,
                textAlign = textAlign,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun BoxScope.BackgroundImage(model: SocialPlayerModel, modifier: Modifier = Modifier) {
    val imageUrl = model.imageUrl

    // Previews use a stand-in repository; otherwise one must be provided through the composition.
    val imageRepository: ImageRepository =
        if (LocalInspectionMode.current) {
            previewImageRepository()
        } else {
            // Outside previews, a missing repository throws IllegalArgumentException with this
            // message during composition.
            requireNotNull(LocalImageRepository.current) {
                "imageRepository is required if you're not using `ProvideLocalImageRepository`"
            }
        }

    // Android 12 (API 31, S) and above use rememberBitmap. Older versions use the compat loader.
    // Both give a state whose value is read below as a Result.
    val bitmapResult =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rememberBitmap(imageUrl, imageRepository)
        } else {
            rememberBitmapCompat(imageUrl, imageRepository)
        }

    // The state is keyed on imageUrl, so changing the URL resets it to null. The placeholder then
    // shows until the new image loads and is scaled.
    val bitmapState = remember(imageUrl) { mutableStateOf<Bitmap?>(null) }

    val result = bitmapResult.value
    if (result != null && result.isSuccess) {
        // The effect is entered only after a successful result and is keyed only on imageUrl.
        // Scaling therefore runs once per URL and is not repeated on later recompositions with the
        // same URL.
        LaunchedEffect(imageUrl) {
            bitmapState.value =
                scaleBitmap(
                    bitmap = result.getOrThrow(),
                    widthScale = 1.27f,
                    heightScale = 2.59f,
                )
        }
    }

    if (bitmapState.value != null) {
        // matchParentSize makes the image cover the card without affecting the card's measured
        // size. The strong blur and the 40% black Darken tint keep the foreground text readable
        // over the picture.
        Image(
            bitmap = bitmapState.value!!.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.matchParentSize().blur(80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f), BlendMode.Darken)
        )
    } else {
        // Plain background while no bitmap is available
        Box(modifier = modifier.matchParentSize().background(resolveColor(PlaceholderBackgroundColor)))
    }
}

/**
 * Stretches the bitmap by separate width and height factors and returns a new bitmap.
 */
fun scaleBitmap(bitmap: Bitmap, widthScale: Float, heightScale: Float): Bitmap {
    // toInt truncates toward zero. For example, a width of 50 with a scale of 1.27 gives 63.5,
    // which becomes 63.
    val finalWidth = (bitmap.width * widthScale).toInt()
    val finalHeight = (bitmap.height * heightScale).toInt()

    // With filter set to false, createScaledBitmap uses nearest-neighbour sampling. It throws
    // IllegalArgumentException if either computed dimension is zero or negative.
    return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false)
}
