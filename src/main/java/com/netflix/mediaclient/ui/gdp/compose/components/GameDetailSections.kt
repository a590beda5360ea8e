/*
 * Lays out the sections of the game details page. The landscape billboard and the media carousel
 * only rename their arguments and hand them to the components of the same name. The portrait
 * billboard, the synopsis and the related games row are drawn here from asyncImage and
 * HawkinsText. Every image loads through imageRepository with crop scaling, and put gives
 * MessageFormatter's arg another name.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.image.asyncImage
import com.netflix.image.imageRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.R

/*
 * The game details page's sections in the form that the page (GameDetailPage) calls them. The
 * landscape billboard and the media carousel hand on to the components of the same name.
 */

/**
 * The landscape billboard: the component's hero image is the landscape image, its round image the
 * logo, its close button goes back, its two actions play and add to my list, its synopsis section
 * shows the synopsis under its header, its tags are the modes. (The background and the video are
 * not shown in landscape.)
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun GameMotionBillboardLandscape(
    isPlayable: Boolean,
    landscapeImageUrl: String,
    logoUrl: String,
    backgroundUrl: String,
    videoUrl: String?,
    subtitle: String?,
    advisory: ContentAdvisory,
    ratingText: String?,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    onMyListClick: () -> Unit,
    synopsis: String,
    synopsisHeader: String,
    modes: List<String>?,
    modifier: Modifier = Modifier,
) = GameMotionBillboardLandscape(
    heroImageUrl = landscapeImageUrl,
    logoUrl = logoUrl,
    subtitle = subtitle ?: "",
    synopsis = null,
    tagline = null,
    isInstalled = isPlayable,
    contentAdvisory = advisory,
    ratingText = ratingText,
    onCloseClick = onBackClick,
    onPlayClick = onPlayClick,
    onShareClick = onMyListClick,
    synopsisText = synopsis,
    synopsisHeader = synopsisHeader,
    tags = modes,
    modifier = modifier,
)

/**
 * The portrait billboard: the background image across the top with a close button, then the logo
 * beside the title, the subtitle and the rating. (The video is not played: the image stands.)
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun GameMotionBillboardPortrait(
    title: String,
    logoUrl: String,
    backgroundUrl: String,
    videoUrl: String?,
    subtitle: String?,
    isPlayable: Boolean,
    advisory: ContentAdvisory,
    ratingText: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stacks the image header above the logo and title row, both at full width.
    Column(modifier = modifier.fillMaxWidth()) {
        // A Box is used so the close button can be laid over the image's top-end corner.
        Box(modifier = Modifier.fillMaxWidth()) {
            // A full-width 16:9 band with cropping, so any background fills the same shape without
            // distortion; for example, 360dp wide gives a band 202.5dp tall.
            asyncImage(
                url = backgroundUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                repository = imageRepository(),
                contentScale = ContentScale.Crop,
            )
            // Drawn after the image, so it sits on top; its label is the localized close text, not
            // an icon.
            TextButton(onClick = onBackClick, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                HawkinsText(text = stringResource(R.string.accessibility_close_button))
            }
        }
        // Centred vertically, so a short text column lines up with the middle of the 96dp logo.
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // No content description, since the title beside it already names the game.
            asyncImage(
                url = logoUrl,
                contentDescription = null,
                modifier = Modifier.size(96.dp).clip(RoundedCornerShape(16.dp)),
                repository = imageRepository(),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                HawkinsText(text = title)
                // The subtitle and rating lines are left out when null, not drawn empty.
                subtitle?.let { HawkinsText(text = it) }
                ratingText?.let { HawkinsText(text = it) }
            }
        }
    }
}

/** The synopsis under its header. */
@Composable
fun Synopsis(synopsisHeader: String, synopsis: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // A blank header, empty or whitespace only, is skipped.
        if (synopsisHeader.isNotBlank()) HawkinsText(text = synopsisHeader)
        // The synopsis itself is always drawn, even when empty.
        HawkinsText(text = synopsis)
    }
}

/** The related games in a row, each its image and title; tapping one opens it ([onGameClick] with its index). */
@Composable
fun RelatedGamesRow(games: List<SimilarGame>, onGameClick: (SimilarGame, Int) -> Unit, modifier: Modifier = Modifier) {
    // An empty list draws nothing, not even the row's padding.
    if (games.isEmpty()) return
    // Lazy, so only the cards in view are composed.
    LazyRow(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // The index goes to onGameClick with the game, so the caller knows its position in the
        // row.
        itemsIndexed(games) { index, game ->
            Column(modifier = Modifier.width(120.dp).padding(end = 8.dp).clickable { onGameClick(game, index) }) {
                // Square art clipped to 8dp corners, inside the cell's 112dp of content width
                // (120dp less the 8dp end padding); the title serves as the description.
                asyncImage(
                    url = game.imageUrl,
                    contentDescription = game.title,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
                    repository = imageRepository(),
                    contentScale = ContentScale.Crop,
                )
                // Titles are cut at two lines, so the cells keep similar heights.
                HawkinsText(text = game.title, maxLines = 2)
            }
        }
    }
}

/** The screenshots carousel, in the column that the page lays out. */
@Composable
fun ColumnScope.MediaCarousel(screenshots: List<String>, orientation: GameOrientation, modifier: Modifier = Modifier) =
    MediaCarousel(scope = this, orientation = orientation, images = screenshots, modifier = modifier)

/** The sections' name for filling a placeholder of a message. */
internal fun com.netflix.mediaclient.util.format.MessageFormatter.put(name: String, value: Any?) = arg(name, value)
