/*
 * Holds two composable lambdas of type (ColumnScope, Throwable) -> Unit as object fields, so each
 * use reads the same stored instance.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGameMotionBillboardLandscape {
    // Both slots render nothing.
    val lambda184547049: @Composable (ColumnScope, Throwable) -> Unit = { _, _ -> }

    val lambda232430159: @Composable (ColumnScope, Throwable) -> Unit = { _, _ -> }
}
