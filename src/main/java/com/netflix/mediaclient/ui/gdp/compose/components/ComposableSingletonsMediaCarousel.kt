/*
 * Holds two composable lambdas of type (ColumnScope, Throwable) -> Unit as object fields, so each
 * use reads the same stored instance.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMediaCarousel {
    // Both slots render nothing.
    val lambda389837586: @Composable (ColumnScope, Throwable) -> Unit = { _, _ -> }

    val lambda1643279206: @Composable (ColumnScope, Throwable) -> Unit = { _, _ -> }
}
