/*
 * Holds an error slot lambda with a BoxScope receiver that takes the failure's Throwable and
 * builds a ColorPainter from the lolomo_row_dark_placeholder color resource.
 */
package com.netflix.depp.impl.artwork

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

internal object ArtworkPlaceholders {
    val errorContent: @Composable BoxScope.(Throwable) -> Unit = { error -> errorPainter(error) }

    @Composable
    private fun BoxScope.errorPainter(error: Throwable) {
        ColorPainter(
            color = colorResource(R.color.lolomo_row_dark_placeholder),
        )
    }
}
