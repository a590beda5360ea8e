/*
 * Shows a horizontal row of remote images whose card size depends on both the device orientation
 * and the game's orientation, and which snaps when flung. MediaCarousel divides the screen width
 * by a fractional card count to get the card width, then derives the height from an aspect ratio.
 * Each card keeps its own saved open flag. Tapping a card sets that flag, which composes
 * ImageDialog with the whole list and the tapped index. ImageDialog fills the window with a close
 * button above a second row, where each image takes the full visible area.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as IconButton
import com.netflix.mediaclient.ui.gdp.compose.components.colorScheme
import com.netflix.mediaclient.ui.gdp.compose.components.Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.DialogBackgroundColor
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode as LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.util.dpToPx

@Composable
@Suppress("UNUSED_PARAMETER")
fun MediaCarousel(
    scope: ColumnScope,
    orientation: GameOrientation,
    images: List<String>,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current

    // Number of cards that fit across the screen width.
    val gamesInScreen =
        when (configuration.orientation) {
            // Fractional counts leave part of a card visible at the edge. For example, a
            // 360dp-wide portrait phone showing a portrait game gets 360 / 2.2 ≈ 163.6dp cards, so
            // the third card peeks in.
            Configuration.ORIENTATION_PORTRAIT ->
                when (orientation) {
                    GameOrientation.PORTRAIT -> 2.2f
                    GameOrientation.LANDSCAPE -> 1.2f
                }

            Configuration.ORIENTATION_LANDSCAPE ->
                when (orientation) {
                    GameOrientation.PORTRAIT -> 4.6f
                    GameOrientation.LANDSCAPE -> 2.6f
                }

            else -> 2.2f
        }

    val screenWidth = configuration.screenWidthDp
    // The 12dp row padding and the 8dp spacers are not subtracted here, so the visible count is
    // slightly below gamesInScreen.
    val cardWidth = (screenWidth / gamesInScreen).dp
    // SnapPosition works in pixels, so the 20dp offset is converted first. At a density of 2.625,
    // 20dp is 52.5px, and toInt truncates that to 52.
    val snapOffset = dpToPx(20.dp).toInt()

    // The ratio is width over height. 9f / 16f is 0.5625, and 1.7778 is about 16/9. Keying on
    // orientation means the value is recomputed only when the game orientation changes.
    val aspectRatio =
        remember(orientation) {
            when (orientation) {
                GameOrientation.PORTRAIT -> 9f / 16f

                GameOrientation.LANDSCAPE -> 1.7778f
            }
        }
    // Dividing width by the ratio gives the height. A 163.6dp portrait card is 163.6 / 0.5625 ≈
    // 290.8dp tall, while a landscape card is about 0.56 times its width.
    val cardHeight = cardWidth / aspectRatio

    Spacer(modifier = Modifier.size(8.dp))

    val listState = rememberLazyListState()
    // Because this is remembered only on listState, the provider keeps the snapOffset captured
    // when it was first created.
    val snappingLayout =
        remember(listState) {
            SnapLayoutInfoProvider(
                listState,
                // Every item snaps to the same fixed offset from the start of the list.
                object : SnapPosition {
                    override fun position(
                        layoutSize: Int,
                        itemSize: Int,
                        beforeContentPadding: Int,
                        afterContentPadding: Int,
                        itemIndex: Int,
                        itemCount: Int,
                    ): Int = snapOffset
                },
            )
        }

    // The caller's modifier comes first, and the 12dp horizontal padding is added after it.
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(snappingLayout),
    ) {
        itemsIndexed(images) { index, item ->
            var openImage by rememberSaveable { mutableStateOf(false) }

            RemoteImage(
                model = item,
                contentDescription = null,
                modifier =
                    Modifier
                        .width(cardWidth)
                        .height(cardHeight)
                        .aspectRatio(aspectRatio)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { openImage = true },
                placeholder = {},
            )

            Spacer(modifier = Modifier.size(8.dp))

            if (openImage) {
                // Passing the full list along with the tapped index lets the dialog start on that
                // image and still scroll to the others.
                ImageDialog(
                    onDismiss = { openImage = false },
                    images = images,
                    index = index,
                )
            }
        }
    }

    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
fun ImageDialog(
    onDismiss: () -> Unit,
    images: List<String>,
    index: Int,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                usePlatformDefaultWidth = false,
            ),
    ) {
        ConstraintLayout(
            modifier =
                modifier
                    .fillMaxSize()
                    .background(resolveColor(DialogBackgroundColor, colorScheme(LocalTheme.current))),
        ) {
            val (closeButton, imageList) = createRefs()

            IconButton(
                HawkinsButtonType.Secondary,
                onDismiss,
                HawkinsIcon.Close,
                "",
                Modifier.constrainAs(closeButton) {
                    // The close button sits 8dp in from the top-start corner. The image row is
                    // anchored below it.
                    top.linkTo(parent.top, 8.dp)
                    start.linkTo(parent.start, 8.dp)
                },
            )

            // The index only sets the initial first visible item. Later changes to index do not
            // move an existing state.
            val listState = rememberLazyListState(index)
            LazyRow(
                modifier =
                    Modifier.constrainAs(imageList) {
                        top.linkTo(closeButton.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // With both dimensions set to fillToConstraints, the row takes the full
                        // width and all the height between the close button and the bottom edge.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                state = listState,
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                itemsIndexed(images) { _, item ->
                    RemoteImage(
                        model = item,
                        contentDescription = null,
                        modifier = Modifier.fillParentMaxSize(),
                        placeholder = {},
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
