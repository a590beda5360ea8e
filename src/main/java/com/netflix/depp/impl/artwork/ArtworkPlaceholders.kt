package com.netflix.depp.impl.artwork

import androidx.compose.foundation.layout.BoxScope as t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

internal object ArtworkPlaceholders {
    /**
     * Every Throwable maps to the same placeholder colour. The error value itself is never read.
     */
    val errorContent: @Composable t_2.(Throwable) -> Unit = { error -> errorPainter(error) }

    @Composable
    private fun t_2.errorPainter(error: Throwable) {
        ColorPainter(
            color = colorResource(R.color.lolomo_row_dark_placeholder),
        )
    }
}
