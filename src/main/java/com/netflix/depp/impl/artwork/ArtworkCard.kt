/*
 * Two composables draw the same artwork frame: height from ArtworkSize.height(), width three
 * quarters of that height through aspectRatio(0.75f), and 6dp rounded corners. ArtworkShimmer
 * fills the frame with a shimmer and a 1dp border in the color resolved from BorderToken, with no
 * image. MetricCard loads artworkUrl into that frame, cropped to fill it, uses titleTreatment as
 * the content description, and calls onClick on tap.
 */
package com.netflix.depp.impl.artwork

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.hawkins.consumer.tokens.palette.BorderToken
import com.netflix.image.asyncImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun ArtworkShimmer(modifier: Modifier = Modifier) {
    val borderColor =
        ColorResolver.resolve(BorderToken)
    // One shape object is passed to both clip and border, so the border follows the same rounded
    // corners as the clipped shimmer.
    val shape = RoundedCornerShape(6.dp)

    Box(
        modifier = modifier
            .height(ArtworkSize.height())
            .aspectRatio(0.75f)
            .clip(shape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .shimmerBrush(),
    )
}

@Composable
fun MetricCard(
    titleTreatment: String,
    artworkUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    asyncImage(
        model = artworkUrl,
        contentDescription = titleTreatment,
        modifier = modifier
            .height(ArtworkSize.height())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        contentScale = ContentScale.Crop,
    )
}
