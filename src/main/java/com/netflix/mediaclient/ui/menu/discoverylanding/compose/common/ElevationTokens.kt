/*
 * Defines one elevation token, Level2, fixed at 3 dp.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public object ElevationTokens {
    public val Level2: Dp = 3.0.dp
}
